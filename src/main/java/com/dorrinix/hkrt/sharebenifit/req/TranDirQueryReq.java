package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged direct or partner transactions by day, channel and time range.
 */
public class TranDirQueryReq {
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String queryType;
    private String startTime;

    /**
     * DirProfitActivity passes channel, end time, page, page size, query type and start time in
     * this order, through DirProfitPresenter's parameters named beginRegDate, orderField,
     * currentPage, pageSize, endTime, deviceType.
     */
    public TranDirQueryReq(String channelName, String endTime, int page, int pageSize, String queryType, String startTime) {

        // Every argument except page and pageSize is a String, so swapping two of them still
        // compiles. Keep the order given above. Nothing is checked here: null strings and zero or
        // negative page values are stored as given.
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.queryType = queryType;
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

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
