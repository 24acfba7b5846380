package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body checking an SMS code against its captcha id.
 */
public class ValiSmsReq {
    /**
     * No constructor: both fields stay null until their setters run.
     */
    private String captchaId;
    private String code;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
