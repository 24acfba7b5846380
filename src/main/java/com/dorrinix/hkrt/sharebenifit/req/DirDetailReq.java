package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged transactions of one day, by channel and query type.
 */
public class DirDetailReq {
    private String channelName;
    private int page;
    private int pageSize;
    private String queryType;
    private String time;

    /**
     * DirDetailActivity passes channel, page, page size, query type and date in this order, through
     * DirDetailPresenter's parameters named daySettleDate, page, pageSize, endTime, startTime.
     */
    public DirDetailReq(String channelName, int page, int pageSize, String queryType, String time) {

        // channelName, queryType and time are all Strings. A swap among them compiles, so keep
        // this order: channel, page, page size, query type, date.
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.queryType = queryType;
        this.time = time;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
