package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body unbinding a bank card, confirmed with the payment password.
 */
public class DeleteBankReq {
    /**
     * Here the id is a String, while the other bodies send their ids as int.
     */
    private String id;
    private String payPwd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
