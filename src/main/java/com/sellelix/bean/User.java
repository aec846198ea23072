/*
 * Holds a user's profile: names, two token strings, avatar and QR code fields, balances as
 * doubles, integer flags and counters. Besides plain accessors, it derives display text.
 * getNick_name falls back to a label built from user_name, the two getReplaceNickName methods mask
 * the middle characters of a name, and getGenderStr turns the sex code into a label. As a
 * Parcelable it writes the raw fields in a fixed order that the Parcel constructor reads back in
 * the same order, so derived values are never stored.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class User implements Parcelable {

    private String user_name;
    private int id;
    private String access_token;
    private String nick_name;
    private String token;
    private String header;
    private int sex;
    private String tel;
    private String sign;
    private double account;
    private double sum_income;
    private double sign_money;
    private double commission_balance;
    private int is_bangke;
    private int is_become_bangke;
    private int reg_from;
    private int score;
    private int score_balance;
    private String frozen;
    private int is_certification;
    private int is_use;

    private int good_count;
    private int fans_count;
    private String qrcode;
    private String headerImageId;

    private int is_gold_vip;
    private int is_platinum_vip;

    /**
     * Masks user_name, not nick_name, keeping only its first and last characters: "abcde" gives
     * "a***e". A one-character name comes back unchanged because index 0 is also the last index,
     * and a two-character name has nothing to mask. Null or empty gives "".
     */
    public String getReplaceNickName() {
        if (TextUtils.isEmpty(user_name)) {
            return "";
        } else {
            // Builds the result one character at a time, so it keeps the original length with one
            // asterisk per hidden character.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < user_name.length(); i++) {
                if (i == 0 || i == user_name.length() - 1) {
                    builder.append(user_name.charAt(i));
                } else {
                    builder.append("*");
                }
            }
            return builder.toString();
        }
    }

    /**
     * Applies the same masking to the raw nick_name field. It does not use the fallback in
     * getNick_name, so a user with no nick_name gets "" here even when getNick_name returns a
     * label.
     */
    public String getReplaceNickName2() {
        if (TextUtils.isEmpty(nick_name)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < nick_name.length(); i++) {
                if (i == 0 || i == nick_name.length() - 1) {
                    builder.append(nick_name.charAt(i));
                } else {
                    builder.append("*");
                }
            }
            return builder.toString();
        }
    }

    /**
     * Sex 1 and 2 each map to their own fixed label. Every other value, including the default 0 of
     * an unset field, yields a third label.
     */
    public String getGenderStr() {
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "未设置";
        }
    }

    public int getIs_gold_vip() {
        return is_gold_vip;
    }

    public User setIs_gold_vip(int is_gold_vip) {
        this.is_gold_vip = is_gold_vip;
        return this;
    }

    public int getIs_platinum_vip() {
        return is_platinum_vip;
    }

    public User setIs_platinum_vip(int is_platinum_vip) {
        this.is_platinum_vip = is_platinum_vip;
        return this;
    }

    public int getIs_become_bangke() {
        return is_become_bangke;
    }

    public User setIs_become_bangke(int is_become_bangke) {
        this.is_become_bangke = is_become_bangke;
        return this;
    }

    public String getQrcode() {
        return qrcode;
    }

    public User setQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    public String getHeaderImageId() {
        return headerImageId;
    }

    public User setHeaderImageId(String headerImageId) {
        this.headerImageId = headerImageId;
        return this;
    }

    public String getAccess_token() {
        return access_token;
    }

    public User setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public int getGood_count() {
        return good_count;
    }

    public User setGood_count(int good_count) {
        this.good_count = good_count;
        return this;
    }

    public int getFans_count() {
        return fans_count;
    }

    public User setFans_count(int fans_count) {
        this.fans_count = fans_count;
        return this;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored nick_name when it is non-empty. Otherwise it puts a fixed prefix before
     * the last four characters of user_name, e.g. user_name "abcdefg" gives the prefix followed by
     * "defg". A user_name that is null, empty or shorter than four characters gives "", so callers
     * must handle an empty display name.
     */
    public String getNick_name() {
        if (TextUtils.isEmpty(nick_name)) {
            if (TextUtils.isEmpty(user_name)) {
                return "";
            } else {
                // This check keeps substring below from throwing on names of fewer than four
                // characters.
                if (user_name.length() < 4) {
                    return "";
                } else {
                    // substring(length - 4, length) takes exactly the last four characters, so for
                    // "abcd" it is the whole name.
                    return "用户" + user_name.substring(user_name.length() - 4, user_name.length());
                }
            }
        } else {
            return nick_name;
        }
    }

    public User setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }

    public String getToken() {
        return token;
    }

    public User setToken(String token) {
        this.token = token;
        return this;
    }

    public String getHeader() {
        return header;
    }

    public User setHeader(String header) {
        this.header = header;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public User setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public User setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public User setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public double getAccount() {
        return account;
    }

    public User setAccount(double account) {
        this.account = account;
        return this;
    }

    public double getSum_income() {
        return sum_income;
    }

    public User setSum_income(double sum_income) {
        this.sum_income = sum_income;
        return this;
    }

    public double getSign_money() {
        return sign_money;
    }

    public User setSign_money(double sign_money) {
        this.sign_money = sign_money;
        return this;
    }

    public double getCommission_balance() {
        return commission_balance;
    }

    public User setCommission_balance(double commission_balance) {
        this.commission_balance = commission_balance;
        return this;
    }

    public int getIs_bangke() {
        return is_bangke;
    }

    public User setIs_bangke(int is_bangke) {
        this.is_bangke = is_bangke;
        return this;
    }

    /**
     * Gson uses a no-arg constructor when one exists, so fields missing from the JSON keep their
     * Java defaults of 0 or null.
     */
    public User() {
    }

    public int getReg_from() {
        return reg_from;
    }

    public void setReg_from(int reg_from) {
        this.reg_from = reg_from;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore_balance() {
        return score_balance;
    }

    public void setScore_balance(int score_balance) {
        this.score_balance = score_balance;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public int getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(int is_certification) {
        this.is_certification = is_certification;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw nick_name field rather than getNick_name(), so the fallback label is
     * recomputed after unparcelling instead of being stored. The order is the contract with the
     * Parcel constructor: is_become_bangke sits between header and sex and is read at that same
     * spot. Any new field needs its write and its read at matching positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeInt(this.id);
        dest.writeString(this.access_token);
        dest.writeString(this.nick_name);
        dest.writeString(this.token);
        dest.writeString(this.header);
        dest.writeInt(this.is_become_bangke);
        dest.writeInt(this.sex);
        dest.writeString(this.tel);
        dest.writeString(this.sign);
        dest.writeDouble(this.account);
        dest.writeDouble(this.sum_income);
        dest.writeDouble(this.sign_money);
        dest.writeDouble(this.commission_balance);
        dest.writeInt(this.is_bangke);
        dest.writeInt(this.reg_from);
        dest.writeInt(this.score);
        dest.writeInt(this.score_balance);
        dest.writeString(this.frozen);
        dest.writeInt(this.is_certification);
        dest.writeInt(this.is_use);
        dest.writeInt(this.good_count);
        dest.writeInt(this.fans_count);
        dest.writeString(this.qrcode);
        dest.writeString(this.headerImageId);
        dest.writeInt(this.is_gold_vip);
        dest.writeInt(this.is_platinum_vip);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Strings that were null on write
     * come back null.
     */
    protected User(Parcel in) {
        this.user_name = in.readString();
        this.id = in.readInt();
        this.access_token = in.readString();
        this.nick_name = in.readString();
        this.token = in.readString();
        this.header = in.readString();
        this.is_become_bangke = in.readInt();
        this.sex = in.readInt();
        this.tel = in.readString();
        this.sign = in.readString();
        this.account = in.readDouble();
        this.sum_income = in.readDouble();
        this.sign_money = in.readDouble();
        this.commission_balance = in.readDouble();
        this.is_bangke = in.readInt();
        this.reg_from = in.readInt();
        this.score = in.readInt();
        this.score_balance = in.readInt();
        this.frozen = in.readString();
        this.is_certification = in.readInt();
        this.is_use = in.readInt();
        this.good_count = in.readInt();
        this.fans_count = in.readInt();
        this.qrcode = in.readString();
        this.headerImageId = in.readString();
        this.is_gold_vip = in.readInt();
        this.is_platinum_vip = in.readInt();
    }

    /**
     * Android looks up this static field by name to recreate User objects and typed arrays of
     * them.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
