/*
 * Collects every field of a merchant application as one mutable bean: owner identity, shop data,
 * settlement bank and uploaded pictures. Each field has a plain getter and setter with no checks,
 * so a screen can fill in its part and pass the same object on. Because the class is Serializable,
 * it and its picture list are written whole into an extra. PicListBean must stay Serializable for
 * that to work, or writing the parent throws NotSerializableException. No serialVersionUID is
 * declared, so the JVM computes one from the class shape, and both ends must use the same class
 * definition.
 */
package com.dorrinix.hkrt.sharebenifit.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Merchant application sent step by step (step 1 to 4) and read back as the application detail;
 * it travels between the hai/ certification screens as a Serializable extra.
 */
public class MerApplyReq implements Serializable {
    private String address;
    private String areaId;
    private String areaValue;
    private String bankArea;
    private String bankBranchCode;
    private String bankBranchName;
    /**
     * The card number and the other bank fields are Strings, so leading zeros in numbers survive
     * unchanged.
     */
    private String bankCardNo;
    private String bankCity;
    private String bankName;
    private String bankProvince;
    private String bankUserMobile;
    private String bankUserName;
    /**
     * The licence and ID validity dates are stored as the Strings given; this class parses and
     * compares nothing, so a start after its end is not rejected here.
     */
    private String businessLicenseEndTime;
    private String businessLicenseNo;
    private String businessLicenseStartTime;
    private String idCardEndTime;
    private String idCardNo;
    private String idCardStartTime;
    private String ldData;
    private String mccCode;
    private String mccValue;
    /**
     * Starts as an empty ArrayList, so getPicList on a fresh object returns a list callers can add
     * to without a null check. setPicList can still replace it with null.
     */
    private List<PicListBean> picList = new ArrayList<>();
    private String serialNo;
    private String settleIdCardNo;
    private String shopName;
    private String shopType;
    /**
     * sid and step are ints, so an unset value reads as 0, never null.
     */
    private int sid;
    private int step;
    private String userMobile;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaValue() {
        return areaValue;
    }

    public void setAreaValue(String areaValue) {
        this.areaValue = areaValue;
    }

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

    public String getBankUserMobile() {
        return bankUserMobile;
    }

    public void setBankUserMobile(String bankUserMobile) {
        this.bankUserMobile = bankUserMobile;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBusinessLicenseEndTime() {
        return businessLicenseEndTime;
    }

    public void setBusinessLicenseEndTime(String businessLicenseEndTime) {
        this.businessLicenseEndTime = businessLicenseEndTime;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getBusinessLicenseStartTime() {
        return businessLicenseStartTime;
    }

    public void setBusinessLicenseStartTime(String businessLicenseStartTime) {
        this.businessLicenseStartTime = businessLicenseStartTime;
    }

    public String getIdCardEndTime() {
        return idCardEndTime;
    }

    public void setIdCardEndTime(String idCardEndTime) {
        this.idCardEndTime = idCardEndTime;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardStartTime() {
        return idCardStartTime;
    }

    public void setIdCardStartTime(String idCardStartTime) {
        this.idCardStartTime = idCardStartTime;
    }

    public String getLdData() {
        return ldData;
    }

    public void setLdData(String ldData) {
        this.ldData = ldData;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getMccValue() {
        return mccValue;
    }

    public void setMccValue(String mccValue) {
        this.mccValue = mccValue;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this object's
     * pictures.
     */
    public List<PicListBean> getPicList() {
        return picList;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show up here, and null is
     * accepted.
     */
    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSettleIdCardNo() {
        return settleIdCardNo;
    }

    public void setSettleIdCardNo(String settleIdCardNo) {
        this.settleIdCardNo = settleIdCardNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * One uploaded picture of the application: its type code and URL.
     */
    public static class PicListBean implements Serializable {
        /**
         * A plain int code; this class gives it no meaning and no range.
         */
        private int imgType;
        private String imgUrl;

        /**
         * The only constructor takes both values, so every picture is built with a type and a URL
         * argument, though the URL may be null.
         */
        public PicListBean(int imgType, String imgUrl) {

            this.imgType = imgType;
            this.imgUrl = imgUrl;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
