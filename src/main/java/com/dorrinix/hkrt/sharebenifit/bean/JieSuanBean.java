/*
 * Holds a merchant's settlement account: the card, the bank and branch, a three-level region, the
 * card holder, and the url of a card photo. Every field is a string with a getter and a setter,
 * and no field is derived from another.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Settlement account of a merchant: bank card, branch, region, holder and card photo URL.
 */
public class JieSuanBean extends Basebean {

    /**
     * A string, since card numbers are longer than an int holds and are never used in arithmetic.
     */
    private String bankCardNo;
    private String bankName;
    /**
     * The province, city and area are three separate fields. Setting one does not clear or check
     * the others, so whoever fills them keeps them consistent.
     */
    private String bankProvince;
    private String bankCity;
    private String bankArea;
    /**
     * The branch name and branch code are set independently; changing one does not update the
     * other.
     */
    private String bankBranchName;
    private String bankBranchCode;
    /**
     * The holder's name, id number and mobile describe the account holder, who need not be the
     * user logged in.
     */
    private String realName;
    private String settleIdCardNo;
    private String bankUserMobile;
    /**
     * Stored as received and not checked here.
     */
    private String bankCardPUrl;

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

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankArea() {
        return bankArea;
    }

    public void setBankArea(String bankArea) {
        this.bankArea = bankArea;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSettleIdCardNo() {
        return settleIdCardNo;
    }

    public void setSettleIdCardNo(String settleIdCardNo) {
        this.settleIdCardNo = settleIdCardNo;
    }

    public String getBankUserMobile() {
        return bankUserMobile;
    }

    public void setBankUserMobile(String bankUserMobile) {
        this.bankUserMobile = bankUserMobile;
    }

    public String getBankCardPUrl() {
        return bankCardPUrl;
    }

    public void setBankCardPUrl(String bankCardPUrl) {
        this.bankCardPUrl = bankCardPUrl;
    }
}
