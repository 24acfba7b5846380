/*
 * Carries merType, shopNo, five settle-rate values and otherFee, all eight as strings, and does
 * not extend Basebean. Each setter stores its argument unchecked and each getter returns it, so
 * parsing to numbers and handling null or malformed text falls to the caller.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class RateBean {

    private String merType;

    private String shopNo;
    /**
     * The five settle-rate fields are independent: setting one leaves the others null until they
     * are set too.
     */
    private String d0DcSettleRate;
    private String d0CcSettleRate;
    private String d0QuickPassSettleRate;
    private String d0WxSettleRate;
    private String d0AlipaySettleRate;
    /**
     * Held as text like the rates, so a value such as "0.60" needs parsing before any arithmetic.
     */
    private String otherFee;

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

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }
}
