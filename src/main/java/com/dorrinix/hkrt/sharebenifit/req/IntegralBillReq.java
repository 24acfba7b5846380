package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged points bill filtered by channel and time range.
 */
public class IntegralBillReq {
    /**
     * The fields follow the constructor order: channel, end time, paging, then start time last.
     */
    private String channelName;
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;

    /**
     * IntegralBillActivity passes channel, end time, page, page size and start time in this order,
     * through BillPresenter's parameters named billMonth, channel, page, pageSize, type.
     */
    public IntegralBillReq(String channelName, String endTime, int page, int pageSize, String startTime) {

        // The two time strings take the second and last places, so passing them in reading order
        // swaps the range silently. No format or order check is made.
        this.channelName = channelName;
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
