/*
 * Request body carrying a start and an end PosSn string for a batch call.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class TerminalCallBackBatchReq {
    private String endPosSn;
    private String startPosSn;

    /**
     * The constructor takes end before start. Both are Strings, so a swapped call still compiles.
     */
    public TerminalCallBackBatchReq(String endPosSn, String startPosSn) {

        this.endPosSn = endPosSn;
        this.startPosSn = startPosSn;
    }

    public String getEndPosSn() {
        return endPosSn;
    }

    public void setEndPosSn(String endPosSn) {
        this.endPosSn = endPosSn;
    }

    public String getStartPosSn() {
        return startPosSn;
    }

    public void setStartPosSn(String startPosSn) {
        this.startPosSn = startPosSn;
    }
}
