/*
 * Carries the data for creating a partner organisation account: name, address, area, email,
 * flowId, the new password typed twice and the parent organisation's id, all filled through
 * setters.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body creating a partner organisation account.
 */
public class BuildInsReq {
    private String address;
    /**
     * An int that reads 0 until set, as does parentOrganId.
     */
    private int areaId;
    private String email;
    private String flowId;
    /**
     * Both password fields are sent as given; this class does not compare them.
     */
    private String newPwd;
    private String newPwdAgain;
    private String organName;
    private int parentOrganId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getNewPwdAgain() {
        return newPwdAgain;
    }

    public void setNewPwdAgain(String newPwdAgain) {
        this.newPwdAgain = newPwdAgain;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public int getParentOrganId() {
        return parentOrganId;
    }

    public void setParentOrganId(int parentOrganId) {
        this.parentOrganId = parentOrganId;
    }
}
