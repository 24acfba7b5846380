/*
 * Holds one settlement card on offer: bank name, account number and a selection flag that starts
 * false.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * A settlement card offered for a rejected application; ischoose marks the user's pick.
 */
public class TerminalBean {

    private String bankName;
    private String bankAccount;
    private boolean ischoose;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * The flag is read through getIschoose, not through an is-prefixed getter, so callers must use
     * that name.
     */
    public boolean getIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }
}
