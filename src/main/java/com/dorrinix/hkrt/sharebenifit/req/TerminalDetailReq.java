package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body naming one terminal by its serial number.
 */
public class TerminalDetailReq {
    private String serialNo;

    /**
     * The serial number is stored as given, and null or empty values are not rejected.
     */
    public TerminalDetailReq(String serialNo) {

        this.serialNo = serialNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
