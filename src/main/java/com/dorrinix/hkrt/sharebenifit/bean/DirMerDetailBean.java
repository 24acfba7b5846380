/*
 * Holds the detail of one direct merchant as a plain data holder: each field has a getter and a
 * setter, and nothing is computed or checked. Amounts stay as strings, so parsing and formatting
 * are left to the caller.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Detail of one direct merchant, shown by DirMerDetailActivity.
 */
public class DirMerDetailBean extends Basebean {

    private String shopName;
    private String merchantNo;
    private String mobile;
    private String createTime;
    /**
     * Kept as received text and never parsed here; null means the value was never set.
     */
    private String transAmount;
    private String totalTransAmount;
    /**
     * A primitive int, so it reads 0 both for a merchant with no transactions and when the value
     * was never set.
     */
    private int transNum;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTotalTransAmount() {
        return totalTransAmount;
    }

    public void setTotalTransAmount(String totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }

    public int getTransNum() {
        return transNum;
    }

    public void setTransNum(int transNum) {
        this.transNum = transNum;
    }
}
