package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body naming one merchant application by id.
 */
public class ApplyIdReq {
    private int applyId;

    public ApplyIdReq(int applyId) {

        // A primitive int, so the body always carries an applyId and never null.
        this.applyId = applyId;
    }

    public int getApplyId() {
        return applyId;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }
}
