/*
 * Request body carrying an organ id with a start and an end PosSn string.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class HuaInReq {
    private String endPosSn;
    private int organId;
    private String startPosSn;

    /**
     * The constructor takes the end value first, then organ id, then start. Both strings share a
     * type, so swapping them still compiles.
     */
    public HuaInReq(String endPosSn, int organId, String startPosSn) {

        this.endPosSn = endPosSn;
        this.organId = organId;
        this.startPosSn = startPosSn;
    }

    public String getEndPosSn() {
        return endPosSn;
    }

    public void setEndPosSn(String endPosSn) {
        this.endPosSn = endPosSn;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getStartPosSn() {
        return startPosSn;
    }

    public void setStartPosSn(String startPosSn) {
        this.startPosSn = startPosSn;
    }
}
