/*
 * Pairs an mccCode string with an mccValue string; both start null and change only through the
 * setters, which store any value unchecked.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class  MccBean {
    private String mccCode;
    private String mccValue;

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
}
