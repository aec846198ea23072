package com.sellelix.bean;

/**
 * A withdraw way (bank card) of the user.
 */
public class BankCardBean {

    private int id;
    private String bank_name;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
