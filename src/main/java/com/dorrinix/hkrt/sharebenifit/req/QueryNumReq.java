/*
 * Request body carrying a channel name with a start and an end PosSn string.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class QueryNumReq {
    private String channelName;
    private String endPosSn;
    private String startPosSn;

    /**
     * Arguments go channel name, then end, then start. The two PosSn strings share a type, so a
     * swap compiles silently.
     */
    public QueryNumReq(String channelName, String endPosSn, String startPosSn) {

        this.channelName = channelName;
        this.endPosSn = endPosSn;
        this.startPosSn = startPosSn;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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
