package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged per-partner activation list of one day.
 */
public class DateListReq {
    private String channelName;
    private int page;
    private int pageSize;
    private String date;

    /**
     * DateTerminalActivity passes channel, page, page size and date in this order, through
     * DateTerminalPresenter's parameters named date and channel.
     */
    public DateListReq(String channelName, int page, int pageSize, String date) {

        // channelName and date are both Strings at opposite ends of the list, so swapping them
        // compiles and sends the channel as the date.
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.date = date;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
