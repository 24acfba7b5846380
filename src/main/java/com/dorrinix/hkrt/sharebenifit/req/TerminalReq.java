/*
 * Holds a channel name and a start and end time as three String properties. There is no
 * constructor, so each stays null unless its setter is called.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body for terminal activation stats by time range and channel.
 */
public class TerminalReq {
    private String channelName;
    /**
     * The times are kept as the Strings given; nothing here checks their format or that startTime
     * comes before endTime.
     */
    private String endTime;
    private String startTime;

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
