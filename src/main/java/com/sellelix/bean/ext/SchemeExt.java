/*
 * Carries a pair of ints, a type code and an id, as a Parcelable. Setters return this, so both
 * values can be set in one chained expression.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

public class SchemeExt implements Parcelable {
    private int type;
    private int id;

    public int getType() {
        return type;
    }

    public SchemeExt setType(int type) {
        this.type = type;
        return this;
    }

    public int getId() {
        return id;
    }

    public SchemeExt setId(int id) {
        this.id = id;
        return this;
    }

    public SchemeExt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two ints are written type first, then id, and the Parcel constructor reads them in the
     * same order. Swapping either side would exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.id);
    }

    protected SchemeExt(Parcel in) {
        this.type = in.readInt();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<SchemeExt> CREATOR = new Parcelable.Creator<SchemeExt>
            () {
        @Override
        public SchemeExt createFromParcel(Parcel source) {
            return new SchemeExt(source);
        }

        @Override
        public SchemeExt[] newArray(int size) {
            return new SchemeExt[size];
        }
    };
}
