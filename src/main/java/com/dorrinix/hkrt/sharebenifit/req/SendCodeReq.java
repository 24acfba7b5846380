/*
 * Bundles a mobile number, a picture captcha answer with its id, and a type String. All four start
 * as null and are filled through setters.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body sending an SMS code to a mobile after a picture captcha.
 */
public class SendCodeReq {
    /**
     * Stored unchecked, like every field here; nothing trims or validates the text.
     */
    private String captcha;
    private String captchaId;
    private String mobile;
    private String type;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
