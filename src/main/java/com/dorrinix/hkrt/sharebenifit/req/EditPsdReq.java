/*
 * Carries the old password, the new one and its repeat as plain properties; with no constructor,
 * every field stays null until its setter runs.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body changing the login password.
 */
public class EditPsdReq {
    /**
     * Only stored here; nothing in this class compares it with password, so any match check has to
     * happen outside this object.
     */
    private String confirmPassword;
    private String oldPassword;
    private String password;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
