package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged direct or partner activation list by channel and time range.
 */
public class TerminalSubReq {
    /**
     * The fields follow the constructor order: channel, end time, paging, start time, then type.
     */
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;
    private String type;

    /**
     * TerminalSubActivity passes channel, end time, page, page size, start time and type in this
     * order, through TerminalSubPresenter's parameters named agentCode, endTime, page, limit, snNO,
     * startTime.
     */
    public TerminalSubReq(String channelName, String endTime, int page, int pageSize, String startTime, String type) {

        // Four of the six arguments are Strings, with end time second and start time fifth.
        // Passing the times in reading order therefore swaps the range without a compile error,
        // and no format or order check is made.
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
        this.type = type;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
