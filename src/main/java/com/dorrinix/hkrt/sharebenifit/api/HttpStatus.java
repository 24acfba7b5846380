/*
 * Gson model of a response envelope whose code, msg and body JSON keys fill the fields;
 * isCodeInvalid treats any code other than "00000", including a missing one, as a failure.
 */
package com.dorrinix.hkrt.sharebenifit.api;

import com.google.gson.annotations.SerializedName;

public class HttpStatus {

    @SerializedName("code")
    private String mCode;
    @SerializedName("msg")
    private String mMessage;

    @SerializedName("body")
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * code 不为 "00000" 时返回 true
     */
    public boolean isCodeInvalid() {
        return !"00000".equals(mCode);
    }
}
