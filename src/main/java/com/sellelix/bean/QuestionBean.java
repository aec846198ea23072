/*
 * Represents a question with its author id, content, time, answer count, and one nested answer and
 * user, passed between Android components as a Parcelable. writeToParcel writes the five plain
 * fields first and then the two nested Parcelables. The Parcel constructor, reached through
 * CREATOR, reads them back in that order. The setters for the nested answer and user return this
 * so they can be chained.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionBean implements Parcelable {

    private int id;
    private int users_id;
    private String content;
    private String create_time;
    /**
     * A count supplied with the data, kept apart from answer, which holds a single answer object.
     */
    private int answer_list_count;

    private AnswerBean answer;
    private User users;

    public AnswerBean getAnswer() {
        return answer;
    }

    public QuestionBean setAnswer(AnswerBean answer) {
        this.answer = answer;
        return this;
    }

    public User getUsers() {
        return users;
    }

    public QuestionBean setUsers(User users) {
        this.users = users;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUsers_id() {
        return users_id;
    }

    public void setUsers_id(int users_id) {
        this.users_id = users_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAnswer_list_count() {
        return answer_list_count;
    }

    public void setAnswer_list_count(int answer_list_count) {
        this.answer_list_count = answer_list_count;
    }

    public QuestionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.users_id);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeInt(this.answer_list_count);
        // Nested objects are written last, answer before users, and the constructor must read them
        // in the same order.
        dest.writeParcelable(this.answer, flags);
        dest.writeParcelable(this.users, flags);
    }

    protected QuestionBean(Parcel in) {
        this.id = in.readInt();
        this.users_id = in.readInt();
        this.content = in.readString();
        this.create_time = in.readString();
        this.answer_list_count = in.readInt();
        // Each nested read uses its own type's class loader so readParcelable can find AnswerBean
        // and User.
        this.answer = in.readParcelable(AnswerBean.class.getClassLoader());
        this.users = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };
}
