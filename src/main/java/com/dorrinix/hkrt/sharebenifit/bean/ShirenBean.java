/*
 * Holds the verified user's identity as text fields on top of Basebean: real name, ID card number,
 * the start and end of validity, and mobile number. Accessors neither check nor reformat any of
 * these values.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Identity of the verified user.
 */
public class ShirenBean extends Basebean {

    private String realName;
    private String idCardNo;
    /**
     * The validity bounds stay strings in whatever form was set; no date parsing or ordering
     * happens here.
     */
    private String validStartTime;
    private String validEndTime;
    private String mobile;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
