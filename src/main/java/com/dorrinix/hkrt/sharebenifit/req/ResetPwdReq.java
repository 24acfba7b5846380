package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body resetting the login password after the SMS check; flowId is the SMS token.
 */
public class ResetPwdReq {
    /**
     * There is no constructor, so the fields stay null until set. Nothing here compares password
     * with confirmPassword or checks the flowId.
     */
    private String confirmPassword;
    private String flowId;
    private String password;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
