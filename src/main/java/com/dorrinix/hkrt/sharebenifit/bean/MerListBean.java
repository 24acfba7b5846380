/*
 * Holds one entry of the merchant application list. It does not extend Basebean, so it serves as a
 * list element rather than as a whole answer. The status fields pair a code with its display text.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * One merchant application in the application list.
 */
public class MerListBean {

    /**
     * An int, so a missing id reads as 0.
     */
    private int applyId;
    private String shopNo;
    private String shopName;
    /**
     * MICRO or GENERAL.
     */
    private String shopType;
    /**
     * Holds the same kind of value as MerInfoBean.merType, and like it is stored without checks.
     */
    private String merType;
    /**
     * WAIT, SUCCESS, FAIL or NO_SUBMIT.
     */
    private String auditStatus;
    /**
     * Display text for auditStatus. The two fields are set independently, so comparisons rely on
     * the codes listed for auditStatus rather than on this text.
     */
    private String auditStatusDes;
    /**
     * Kept as text; it may be null for an application that has no audit result yet.
     */
    private String auditTime;
    /**
     * Reason of a failed audit.
     */
    private String remark;

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getMerType() {
        return merType;
    }

    public void setMerType(String merType) {
        this.merType = merType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusDes() {
        return auditStatusDes;
    }

    public void setAuditStatusDes(String auditStatusDes) {
        this.auditStatusDes = auditStatusDes;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
