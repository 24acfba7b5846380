/*
 * Request body holding only a pay password string, set through its setter.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class CheckPayPwdReq {

    private String payPwd;

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
