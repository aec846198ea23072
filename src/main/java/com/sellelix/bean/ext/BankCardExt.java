/*
 * Backs a two-way bound form. Each getter is marked @Bindable, which makes the data binding
 * compiler generate the BR id that the matching setter passes to notifyPropertyChanged, so only
 * views bound to that field refresh.
 */
package com.sellelix.bean.ext;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.sellelix.BR;

/**
 * The user's real-name bank card, observed by the bind-card form: each setter notifies its field.
 */
public class BankCardExt extends BaseObservable {

    private String account;
    private String bank_name;
    private String card_no;
    private String tel;
    private String user_name;

    @Bindable
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        // The notify comes after the assignment because listeners read the getter when notified;
        // notifying first would show the old value.
        notifyPropertyChanged(BR.account);
    }

    @Bindable
    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
        notifyPropertyChanged(BR.bank_name);
    }

    @Bindable
    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
        notifyPropertyChanged(BR.card_no);
    }

    @Bindable
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        notifyPropertyChanged(BR.tel);
    }

    @Bindable
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
        notifyPropertyChanged(BR.user_name);
    }
}
