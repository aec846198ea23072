/*
 * Carries one answer's text and lets it travel in a Bundle or Intent as a Parcelable.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer shown under a question.
 */
public class AnswerBean implements Parcelable {

    private String content;

    public String getContent() {
        return content;
    }

    public AnswerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // content is the only field written and read, so the parcel holds a single string, and a
        // null content comes back as null.
        dest.writeString(this.content);
    }

    protected AnswerBean(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
