/*
 * Holds the detail of one terminal bound to a merchant: the shop it belongs to, the device's
 * identifiers and model, its status, its times, and its transaction totals. Every field is stored
 * as received with a getter and a setter, and no value is computed from another.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Detail of a terminal bound to a merchant.
 */
public class MerTerminalDetailBean extends Basebean {

    private String shopNo;
    private String shopName;
    private String bindTime;
    /**
     * termNo and serialNo are two distinct identifiers of the same device, each kept as text.
     */
    private String termNo;
    private String serialNo;
    /**
     * Both are stored as received display text.
     */
    private String brandName;
    private String model;
    /**
     * Free text, not limited to any set of values here.
     */
    private String businessType;
    /**
     * NO_ACTIVE, ACTIVE or another state; statusDes is its display text.
     */
    private String status;
    private String statusDes;
    /**
     * Kept apart from status. Nothing here ties a set activeTime to an ACTIVE status, so both are
     * read as sent.
     */
    private String activeTime;
    /**
     * Kept as text, not parsed.
     */
    private String reachTime;
    /**
     * An amount kept as a string, like totalTransAmount, so a caller parses it before any
     * arithmetic.
     */
    private String deposit;
    /**
     * The count is an int while the amount is a string. A count of 0 with an amount such as "0.00"
     * is therefore two separate values, and neither is checked against the other.
     */
    private int totalTransNum;
    private String totalTransAmount;

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getTermNo() {
        return termNo;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getTotalTransNum() {
        return totalTransNum;
    }

    public void setTotalTransNum(int totalTransNum) {
        this.totalTransNum = totalTransNum;
    }

    public String getTotalTransAmount() {
        return totalTransAmount;
    }

    public void setTotalTransAmount(String totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }
}
