/*
 * Adds one captchaId string to what Basebean carries; it stays null until setCaptchaId is called.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class SendCodeBean extends Basebean {

    private String captchaId;

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }
}
