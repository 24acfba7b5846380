/*
 * Pairs a serial number with a shop number. The constructor fills both, and the setters allow
 * either to be changed afterwards.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class ErrMessage {
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    private String serialNo;
    private String shopNo;

    public ErrMessage(String serialNo, String shopNo) {
        this.serialNo = serialNo;
        this.shopNo = shopNo;
    }
}
