package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body asking for the latest app version of a platform.
 */
public class UpGradeReq {
    private String platform;

    public UpGradeReq(String platform) {

        // The platform is stored as given, with no check or default.
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
