package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Id of a stored merchant application; also sent back to submit it.
 */
public class SidBean extends Basebean {

    /**
     * An int, so 0 until set; a read 0 may also mean the value was never filled.
     */
    private int sid;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }
}
