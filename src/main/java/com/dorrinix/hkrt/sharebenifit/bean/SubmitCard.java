/*
 * Pairs a bankAccount with a settleMerNo, both required by the only constructor.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class SubmitCard {
    /**
     * No access modifier, so classes in the same package can read and write these fields directly
     * without going through the setters.
     */
    String bankAccount;
    String settleMerNo;

    public SubmitCard(String bankAccount, String settleMerNo) {
        this.bankAccount = bankAccount;
        this.settleMerNo = settleMerNo;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getSettleMerNo() {
        return settleMerNo;
    }

    public void setSettleMerNo(String settleMerNo) {
        this.settleMerNo = settleMerNo;
    }
}
