/*
 * Carries a bank card's number, bank, branch and province, city and area together with flowId;
 * with no constructor, every field is filled through its setter and stays null until set.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body binding a bank card after its SMS check; flowId is the SMS token.
 */
public class AddBankReq {
    private String bankArea;
    /**
     * Branch code and branch name are set separately; nothing here keeps them matched.
     */
    private String bankBranchCode;
    private String bankBranchName;
    /**
     * A String holds the whole digit run of the card number, which may be longer than an int or
     * long can hold.
     */
    private String bankCardNo;
    private String bankCity;
    private String bankName;
    private String bankProvince;
    private String flowId;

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

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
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

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }
}
