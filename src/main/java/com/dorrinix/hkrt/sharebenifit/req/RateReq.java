/*
 * Request body with no constructor, so every field stays null until its setter is called. It
 * carries five d0 settle rate strings, a serial number, an other fee and a shop number.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class RateReq {

    /**
     * Rates are kept as strings, so their format and precision are whatever the caller supplies;
     * nothing here parses or validates them.
     */
    private String d0AlipaySettleRate;
    private String d0CcSettleRate;
    private String d0DcSettleRate;
    private String d0QuickPassSettleRate;
    private String d0WxSettleRate;
    private String serialNo;
    /**
     * Like the rates, otherFee is a String and is passed on unchecked.
     */
    private String otherFee;
    private String shopNo;

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getD0AlipaySettleRate() {
        return d0AlipaySettleRate;
    }

    public void setD0AlipaySettleRate(String d0AlipaySettleRate) {
        this.d0AlipaySettleRate = d0AlipaySettleRate;
    }

    public String getD0CcSettleRate() {
        return d0CcSettleRate;
    }

    public void setD0CcSettleRate(String d0CcSettleRate) {
        this.d0CcSettleRate = d0CcSettleRate;
    }

    public String getD0DcSettleRate() {
        return d0DcSettleRate;
    }

    public void setD0DcSettleRate(String d0DcSettleRate) {
        this.d0DcSettleRate = d0DcSettleRate;
    }

    public String getD0QuickPassSettleRate() {
        return d0QuickPassSettleRate;
    }

    public void setD0QuickPassSettleRate(String d0QuickPassSettleRate) {
        this.d0QuickPassSettleRate = d0QuickPassSettleRate;
    }

    public String getD0WxSettleRate() {
        return d0WxSettleRate;
    }

    public void setD0WxSettleRate(String d0WxSettleRate) {
        this.d0WxSettleRate = d0WxSettleRate;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }
}
