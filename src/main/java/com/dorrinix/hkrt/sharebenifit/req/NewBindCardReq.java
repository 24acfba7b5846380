package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body starting a card binding; the server sends an SMS code to the mobile.
 */
public class NewBindCardReq {
    /**
     * captcha is the typed picture code and captchaId is the id of that picture. The two sit side
     * by side and are not checked against each other here.
     */
    private String bankCardNo;
    private String captcha;
    private String captchaId;
    private String mobile;

    /**
     * ChangBankActivity passes card number, picture code, picture captcha id and mobile in this
     * order, through ChangBankPresenter's parameters named cardId, recShopype, bankNum,
     * recShopunionno.
     */
    public NewBindCardReq(String bankCardNo, String captcha, String captchaId, String mobile) {

        // All four arguments are Strings, so a swap such as card number and mobile compiles
        // silently and is stored as given.
        this.bankCardNo = bankCardNo;
        this.captcha = captcha;
        this.captchaId = captchaId;
        this.mobile = mobile;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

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
}
