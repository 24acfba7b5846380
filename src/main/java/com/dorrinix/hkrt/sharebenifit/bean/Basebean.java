package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Base of every response body; MyRxUtils copies the envelope's msg onto it.
 */
public class Basebean {

    /**
     * Not parsed from the body; the value comes from the envelope.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
