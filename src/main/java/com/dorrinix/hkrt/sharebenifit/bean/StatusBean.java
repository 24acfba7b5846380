/*
 * Holds an audit status, its description and an int listSize, all set together by the only
 * constructor and then changeable through setters.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class StatusBean {

    private String auditStatus;
    private String auditStatusDes;
    /**
     * A stored count, not computed from any list here, so it stays at the constructor value until
     * setListSize replaces it.
     */
    private int listSize;

    public StatusBean(String auditStatus, String auditStatusDes, int listSize) {
        this.auditStatus = auditStatus;
        this.auditStatusDes = auditStatusDes;
        this.listSize = listSize;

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

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }


}
