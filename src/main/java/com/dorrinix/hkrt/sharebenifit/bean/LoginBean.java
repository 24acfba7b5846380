package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Login result; the token is sent with every later request.
 */
public class LoginBean extends Basebean {

    /**
     * This is null if the answer carries no token, so check it before storing.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
