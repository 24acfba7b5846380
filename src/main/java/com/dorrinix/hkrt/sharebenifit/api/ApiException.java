package com.dorrinix.hkrt.sharebenifit.api;

/**
 * An error answer of the server, carrying its code and message to MySubscriber.
 */
public class ApiException extends RuntimeException {

    private String code;
    private String msg;

    public ApiException(String code, String msg) {
        // msg is also the exception message, so getMessage() and getMsg() return the same text.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
