package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body checking the user's ID number and real name.
 */
public class CheckIdReq {
    /**
     * Kept as a String, because an 18-character ID number may end in the letter X.
     */
    private String idCardNo;
    private String realName;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
