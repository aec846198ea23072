/*
 * Holds one search-history entry as a Parcelable: the keyword, an int id and a checked flag.
 * Setters return this for chaining.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHistoryExt implements Parcelable {
    private String keyword;
    private int id;
    private boolean isCheck;

    public String getKeyword() {
        return keyword;
    }

    public SearchHistoryExt setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public int getId() {
        return id;
    }

    public SearchHistoryExt setId(int id) {
        this.id = id;
        return this;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public SearchHistoryExt setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wire order is keyword, id, then the flag as one byte (1 for true, 0 for false). The Parcel
     * constructor below must mirror it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
        dest.writeInt(this.id);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public SearchHistoryExt() {
    }

    protected SearchHistoryExt(Parcel in) {
        this.keyword = in.readString();
        this.id = in.readInt();
        // Decodes the flag as byte != 0, so only a written 0 gives false.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Rebuilds single entries, and arrays of them, from a Parcel for the framework.
     */
    public static final Parcelable.Creator<SearchHistoryExt> CREATOR = new Parcelable.Creator<SearchHistoryExt>
            () {
        @Override
        public SearchHistoryExt createFromParcel(Parcel source) {
            return new SearchHistoryExt(source);
        }

        @Override
        public SearchHistoryExt[] newArray(int size) {
            return new SearchHistoryExt[size];
        }
    };
}
