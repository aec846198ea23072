/*
 * Groups a cache id, an access token string, a long expires_in value and a User in one holder.
 * Unlike the other beans here it is not Parcelable, so it cannot go into a Bundle as is. Every
 * setter returns this for chaining.
 */
package com.sellelix.bean;

public class UserExt {
    private String cache_id;
    private String access_token;
    private long expires_in;
    private User user;

    public String getCache_id() {
        return cache_id;
    }

    public UserExt setCache_id(String cache_id) {
        this.cache_id = cache_id;
        return this;
    }

    public String getAccess_token() {
        return access_token;
    }

    public UserExt setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public UserExt setExpires_in(long expires_in) {
        this.expires_in = expires_in;
        return this;
    }

    public User getUser() {
        return user;
    }

    public UserExt setUser(User user) {
        this.user = user;
        return this;
    }
}
