/*
 * Carries the login request. The caller fills it with setters before it is sent, and it does not
 * extend Basebean. Every field is a string, and this class checks none of them.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Request body of the login call.
 */
public class LoginReq {

    private String mobile;
    private String password;
    /**
     * captchaId and captchar are separate fields; nothing here requires that both are set
     * together.
     */
    private String captchaId;
    private String captchar;
    /**
     * Free text, not limited to any set of values here.
     */
    private String platform;
    /**
     * May stay null; nothing in this class requires it.
     */
    private String registrationId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getCaptchar() {
        return captchar;
    }

    public void setCaptchar(String captchar) {
        this.captchar = captchar;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
