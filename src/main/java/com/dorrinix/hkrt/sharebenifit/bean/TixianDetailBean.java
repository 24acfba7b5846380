/*
 * Describes one withdrawal in full: status code, amount and fee, bank card, start time, job day
 * and creation time, order number, service phone and remark. It is Serializable so it can be put
 * in an Intent extra. Fields inherited from Basebean are written with it only if Basebean is
 * itself Serializable.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.io.Serializable;

/**
 * Detail of one withdrawal; Serializable, as it is passed in an Intent.
 */
public class TixianDetailBean extends Basebean implements Serializable {

    /**
     * 0 and 1 in progress, 2 done, -1 failed.
     */
    private int status;
    /**
     * Amount and fee are kept as the text that was set, with no rounding here.
     */
    private String amount;
    private String fee;
    private String bankName;
    private String bankCardNo;
    /**
     * startTime, jobDay and createTime are separate strings; nothing here relates or orders them.
     */
    private String startTime;
    private String jobDay;
    private String createTime;
    private String orderNo;
    /**
     * Customer service phone number.
     */
    private String myCs;
    /**
     * The remark stays null when none was set, so code that shows it has to allow for that.
     */
    private String remark;

    /**
     * A detail with no status stored reads as 0, which is one of the in-progress codes.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getJobDay() {
        return jobDay;
    }

    public void setJobDay(String jobDay) {
        this.jobDay = jobDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMyCs() {
        return myCs;
    }

    public void setMyCs(String myCs) {
        this.myCs = myCs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
