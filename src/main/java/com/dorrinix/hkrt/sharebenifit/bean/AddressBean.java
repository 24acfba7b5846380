/*
 * Gson model of one delivery address as read for editing. It holds receiver, phone, postcode, area
 * and street fields with a default flag, and inherits msg from Basebean.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * One delivery address as shown for editing; areaId is a numeric string.
 */
public class AddressBean extends Basebean {

    private String receiveName;
    private String mobile;
    private String postCode;
    /**
     * Kept as a String although numeric, so a caller that needs a number must parse it and handle
     * a bad value.
     */
    private String areaId;
    private String areaText;
    private String detailAddress;
    /**
     * The getter is isIsDefault, as the JSON name already starts with "is".
     */
    private boolean isDefault;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaText() {
        return areaText;
    }

    public void setAreaText(String areaText) {
        this.areaText = areaText;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Gson reads and writes the field isDefault itself, so the getter's name has no effect on the
     * JSON.
     */
    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
