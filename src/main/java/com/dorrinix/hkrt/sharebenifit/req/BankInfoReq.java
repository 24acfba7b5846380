package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body looking up the bank of a card number.
 */
public class BankInfoReq {
    /**
     * Kept as a String, so a long card number and its leading zeros pass unchanged.
     */
    private String bankCardNo;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
