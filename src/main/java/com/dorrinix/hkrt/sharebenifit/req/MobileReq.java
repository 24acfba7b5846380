package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body checking whether an account exists for a mobile number.
 */
public class MobileReq {
    /**
     * There is no constructor, so the mobile stays null until setMobile is called.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
