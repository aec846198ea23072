/*
 * Holds the server's latest-version record and parcels it so it can be passed in a Bundle or
 * Intent to whatever shows the upgrade prompt.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The latest app version. is_must 1 forces the upgrade.
 */
public class VersionBean implements Parcelable {

    /**
     * version is a plain string; this class defines no ordering, so comparing it with the
     * installed version is left to the caller.
     */
    private String version;
    private String title;
    private String content;
    /**
     * is_must is an int flag rather than a boolean; this class does not interpret any of its
     * values.
     */
    private int is_must;
    private String download_path;

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIs_must() {
        return is_must;
    }

    public String getDownload_path() {
        return download_path;
    }

    public VersionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is version, title, content, is_must, download_path, and the Parcel
        // constructor reads in that same order; the int sits between strings, so a shift would
        // misread every later field.
        dest.writeString(this.version);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.is_must);
        dest.writeString(this.download_path);
    }

    protected VersionBean(Parcel in) {
        this.version = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.is_must = in.readInt();
        this.download_path = in.readString();
    }

    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
