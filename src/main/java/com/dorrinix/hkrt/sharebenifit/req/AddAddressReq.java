/*
 * Carries the seven fields of a shipping address to add or edit, filled once by the constructor
 * and changeable afterwards through setters.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body for adding or editing a shipping address.
 */
public class AddAddressReq {
    private int areaId;
    private String detailAddress;
    /**
     * The id of the address being edited.
     */
    private int id;
    /**
     * Its accessors are named isIsDefault and setIsDefault, so any code that reads bean properties
     * by accessor name will look for those names.
     */
    private boolean isDefault;
    private String mobile;
    private String postCode;
    private String receiveName;

    /**
     * AddAdressActivity passes area id, detail address, address id, default flag, mobile, postcode
     * and receiver name in this order, through AddAdressPresenter's differently named parameters.
     */
    public AddAddressReq(int areaId, String detailAddress, int id, boolean isDefault, String mobile, String postCode, String receiveName) {

        // Each argument goes into the field of the same name without checks, so null strings are
        // kept as null.
        this.areaId = areaId;
        this.detailAddress = detailAddress;
        this.id = id;
        this.isDefault = isDefault;
        this.mobile = mobile;
        this.postCode = postCode;
        this.receiveName = receiveName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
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

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
