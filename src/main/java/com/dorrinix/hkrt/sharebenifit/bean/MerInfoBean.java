/*
 * Holds basic information of an approved merchant as string fields with getters and setters. It
 * covers the shop, its registration type, two channel merchant numbers, and two named people.
 * Nothing is derived or checked.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Basic information of an approved merchant.
 */
public class MerInfoBean extends Basebean {

    private String shopName;
    private String shopNo;
    /**
     * Kept as text, not parsed into a date.
     */
    private String createTime;
    /**
     * Registration type, e.g. POS or QRCODE.
     */
    private String merType;
    /**
     * The two channel merchant numbers are independent fields, and either may be null when unset.
     */
    private String aliMerchNo;
    private String wxMerchNo;
    /**
     * managerName, userName and userMobile are three separate fields; none is filled from another
     * here.
     */
    private String managerName;
    private String userName;
    private String userMobile;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public String getAliMerchNo() {
        return aliMerchNo;
    }

    public void setAliMerchNo(String aliMerchNo) {
        this.aliMerchNo = aliMerchNo;
    }

    public String getWxMerchNo() {
        return wxMerchNo;
    }

    public void setWxMerchNo(String wxMerchNo) {
        this.wxMerchNo = wxMerchNo;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
