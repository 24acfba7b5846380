/*
 * Gson model of a bank card lookup result: card number, bank name and card type as strings, with
 * the server msg inherited from Basebean.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Bank and card type recognised from a bank card number.
 */
public class BankInfoBean extends Basebean {

    private String bankCardNo;
    private String bankName;
    /**
     * Kept as the server's text; no card type values are mapped here.
     */
    private String bankCardType;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }
}
