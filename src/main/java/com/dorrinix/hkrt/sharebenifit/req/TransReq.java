package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body for transaction totals by channel and time range.
 */
public class TransReq {
    private String channelName;
    private String endTime;
    private String startTime;

    /**
     * ProfitActivity passes channel, end time and start time in this order, through
     * ProfitPresenter's parameters named end, begin, permerNo.
     */
    public TransReq(String channelName, String endTime, String startTime) {

        // All three parameters are Strings, so passing them in the wrong order still compiles and
        // silently swaps the range or the channel. Keep the order described above.
        this.channelName = channelName;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
