/*
 * A selectable entry that pairs an int id with a reason text and a checked flag. It is Parcelable
 * so it can be passed between components, and its setters return this for chaining.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

public class ReasonExt implements Parcelable {

    private int id;
    private String reason;
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public ReasonExt setId(int id) {
        this.id = id;
        return this;
    }

    public String getReason() {
        return reason;
    }

    public ReasonExt setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public ReasonExt setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean goes out as a single byte, 1 for true and 0 for false, after id and reason.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.reason);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public ReasonExt() {
    }

    protected ReasonExt(Parcel in) {
        this.id = in.readInt();
        this.reason = in.readString();
        // Any nonzero byte reads as true, so the 1/0 written above round-trips.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Framework entry point for rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<ReasonExt> CREATOR = new Parcelable.Creator<ReasonExt>
            () {
        @Override
        public ReasonExt createFromParcel(Parcel source) {
            return new ReasonExt(source);
        }

        @Override
        public ReasonExt[] newArray(int size) {
            return new ReasonExt[size];
        }
    };
}
