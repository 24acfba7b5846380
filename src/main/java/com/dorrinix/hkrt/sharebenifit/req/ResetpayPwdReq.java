/*
 * Carries every value a payment password request might need: identity data, the SMS flow id, the
 * old and new passwords and a type code. There is no constructor, so each unset String is null and
 * type is 0.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body setting or resetting the payment password.
 */
public class ResetpayPwdReq {
    private String flowId;
    private String idCardNo;
    private String newPayPwd;
    /**
     * Held separately from newPayPwd; this class does not compare the two.
     */
    private String newPayPwdAgain;
    private String payPwd;
    private String realName;
    /**
     * An int with no named constants here; nothing in this class chooses by it, and unset it reads
     * 0.
     */
    private int type;

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getNewPayPwd() {
        return newPayPwd;
    }

    public void setNewPayPwd(String newPayPwd) {
        this.newPayPwd = newPayPwd;
    }

    public String getNewPayPwdAgain() {
        return newPayPwdAgain;
    }

    public void setNewPayPwdAgain(String newPayPwdAgain) {
        this.newPayPwdAgain = newPayPwdAgain;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
