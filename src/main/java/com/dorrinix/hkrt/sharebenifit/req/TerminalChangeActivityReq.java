/*
 * Request body that pairs a serialNo with an actItemId, both set at construction.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class TerminalChangeActivityReq {
    private String serialNo;
    /**
     * A boxed Integer rather than an int, so it may be null when passed or set, and unboxing a
     * null value throws.
     */
    private Integer actItemId;

    public TerminalChangeActivityReq(String serialNo, Integer actItemId) {

        this.serialNo = serialNo;
        this.actItemId = actItemId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getActItemId() {
        return actItemId;
    }

    public void setActItemId(Integer actItemId) {
        this.actItemId = actItemId;
    }
}
