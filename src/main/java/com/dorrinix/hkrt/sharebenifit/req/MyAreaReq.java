package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body listing the areas under a parent area code.
 */
public class MyAreaReq {
    private String parentCode;

    /**
     * The parent code is stored as given, and nothing here rejects null or empty codes.
     */
    public MyAreaReq(String parentCode) {

        this.parentCode = parentCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
