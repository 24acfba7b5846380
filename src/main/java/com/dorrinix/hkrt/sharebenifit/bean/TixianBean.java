/*
 * Carries everything the withdrawal page shows as one Basebean subclass: the balance, whether a
 * card and a password exist, the card's bank, number and id, the rate and fixed fee, and two
 * display texts. Accessors only store and return values; no fee or balance is computed here.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Withdrawal page data: balance, card on file, fees and texts.
 */
public class TixianBean extends Basebean {

    /**
     * The balance is text; parse it, e.g. new BigDecimal("120.50"), before comparing it with an
     * entered amount.
     */
    private String amount;
    /**
     * Both flags default to false, so data without them reads as no card and no password; their
     * getters are named isIsHaveCard and isIsHavePwd.
     */
    private boolean isHaveCard;
    private String bankName;
    private String bankCardNo;
    /**
     * The card id is a separate field from the card number.
     */
    private String bankCardId;
    /**
     * Fee rate as a decimal string, e.g. "0.08".
     */
    private String withdrawFee;
    /**
     * Fixed fee per withdrawal as a decimal string.
     */
    private String singleFee;
    private String withdrawTxt;
    private String withdrawTxt1;
    private boolean isHavePwd;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isIsHaveCard() {
        return isHaveCard;
    }

    public void setIsHaveCard(boolean isHaveCard) {
        this.isHaveCard = isHaveCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    /**
     * The rate and the fixed fee both stay strings, so a caller working out a fee must parse each
     * one, e.g. "0.08" to 0.08.
     */
    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public String getSingleFee() {
        return singleFee;
    }

    public void setSingleFee(String singleFee) {
        this.singleFee = singleFee;
    }

    public String getWithdrawTxt() {
        return withdrawTxt;
    }

    public void setWithdrawTxt(String withdrawTxt) {
        this.withdrawTxt = withdrawTxt;
    }

    public String getWithdrawTxt1() {
        return withdrawTxt1;
    }

    public void setWithdrawTxt1(String withdrawTxt1) {
        this.withdrawTxt1 = withdrawTxt1;
    }

    public boolean isIsHavePwd() {
        return isHavePwd;
    }

    public void setIsHavePwd(boolean isHavePwd) {
        this.isHavePwd = isHavePwd;
    }
}
