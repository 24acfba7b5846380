/*
 * Holds a business licence recognised from an uploaded image, along with the url of the stored
 * image. It is a plain holder: the dates stay as text and nothing is validated.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Business licence recognised from an uploaded image, with the stored image URL.
 */
public class LiceseBean extends Basebean {

    private String url;
    /**
     * Kept as text, exactly as recognised.
     */
    private String socialCreditCode;
    private String name;
    private String address;
    /**
     * Neither date is parsed here, and nothing checks that the begin date comes before the end
     * date.
     */
    private String regBeginDate;
    private String regEndDate;
    /**
     * True when the licence has no end date.
     */
    private boolean longTerm;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegBeginDate() {
        return regBeginDate;
    }

    public void setRegBeginDate(String regBeginDate) {
        this.regBeginDate = regBeginDate;
    }

    public String getRegEndDate() {
        return regEndDate;
    }

    public void setRegEndDate(String regEndDate) {
        this.regEndDate = regEndDate;
    }

    public boolean isLongTerm() {
        return longTerm;
    }

    public void setLongTerm(boolean longTerm) {
        this.longTerm = longTerm;
    }
}
