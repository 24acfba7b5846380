/*
 * Mutable request bean carrying a new settlement card's number, bank name, branch name and code,
 * province, city and area, the card holder's mobile, a card image reference and the shop number
 * the change applies to. There is no constructor, so every field starts null and the caller fills
 * each one through its setter before the object is sent.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body changing a merchant's settlement account.
 */
public class UpSettleReq {
    private String bankArea;
    private String bankBranchCode;
    private String bankBranchName;
    private String bankCardNo;
    /**
     * Kept as a plain string; nothing here loads or checks what it refers to.
     */
    private String bankCardUrl;
    private String bankCity;
    private String bankName;
    private String bankProvince;
    private String bankUserMobile;
    /**
     * The only field naming the merchant rather than the bank side; the rest describe the
     * replacement account.
     */
    private String shopNo;

    public String getBankArea() {
        return bankArea;
    }

    public void setBankArea(String bankArea) {
        this.bankArea = bankArea;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    /**
     * Stores the card number as given, with no trimming, format check or masking, and accepts
     * null.
     */
    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardUrl() {
        return bankCardUrl;
    }

    public void setBankCardUrl(String bankCardUrl) {
        this.bankCardUrl = bankCardUrl;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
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

    public String getBankUserMobile() {
        return bankUserMobile;
    }

    public void setBankUserMobile(String bankUserMobile) {
        this.bankUserMobile = bankUserMobile;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
}
