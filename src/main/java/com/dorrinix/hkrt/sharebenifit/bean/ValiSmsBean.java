package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Result of a checked SMS code; the token is the flow id of the next step.
 */
public class ValiSmsBean extends Basebean {

    /**
     * A string passed on as is; nothing here checks it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
