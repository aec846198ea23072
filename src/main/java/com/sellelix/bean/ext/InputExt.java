/*
 * Describes a text-input request: a maximum length, a title, a hint, a type string and an original
 * value, passed between components as a Parcelable. Setters return this for chaining.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

public class InputExt implements Parcelable {

    /**
     * Defaults to 0 when not set; nothing in this class enforces it as a limit.
     */
    private int maxLength;
    private String title;
    private String origin;
    private String type;
    private String hint;

    public String getOrigin() {
        return origin;
    }

    public InputExt setOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public InputExt setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public InputExt setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getType() {
        return type;
    }

    public InputExt setType(String type) {
        this.type = type;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public InputExt setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public InputExt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is maxLength, title, type, hint, origin, which differs from the declaration
     * order because origin goes last. The Parcel constructor must keep the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxLength);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.hint);
        dest.writeString(this.origin);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A null String written there is
     * read back as null.
     */
    protected InputExt(Parcel in) {
        this.maxLength = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.hint = in.readString();
        this.origin = in.readString();
    }

    public static final Parcelable.Creator<InputExt> CREATOR = new Parcelable.Creator<InputExt>
            () {
        @Override
        public InputExt createFromParcel(Parcel source) {
            return new InputExt(source);
        }

        @Override
        public InputExt[] newArray(int size) {
            return new InputExt[size];
        }
    };
}
