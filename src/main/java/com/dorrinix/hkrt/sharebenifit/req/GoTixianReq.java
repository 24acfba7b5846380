package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body withdrawing an amount to a bank card with the encrypted payment password.
 */
public class GoTixianReq {
    /**
     * The amount is a double and is 0.0 when unset. payPwd is held exactly as given, since no
     * encryption happens in this class.
     */
    private double amount;
    private String bankCardId;
    private String payPwd;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
