package com.dorrinix.hkrt.sharebenifit.api;

/**
 * Envelope of every server answer: a code, a message and the body of type T.
 */
public class HttpResult<T> {

    /**
     * The code is kept as a string and compared as a string, not as a number.
     */
    private String code;
    private String msg;
    private T body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * Any code other than HttpCode.SUCCESS is invalid: the converter then throws an ApiException
     * instead of parsing the body.
     */
    public boolean isCodeInvalid() {
        // The constant comes first in the comparison, so a missing (null) code counts as invalid
        // instead of throwing.
        return !HttpCode.SUCCESS.equals(code);
    }
}
