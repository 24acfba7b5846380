package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged terminal search by status, channel and key words.
 */
public class QueryReq {
    /**
     * The fields follow the constructor order: status, channel, paging, then key words.
     */
    private String activeStatus;
    private String channelName;
    private int page;
    private int pageSize;
    private String keyWords;

    /**
     * ListActivity passes status, channel, page, page size and key words in this order, through
     * ListPresenter's parameters named startTime, endTime, pageIndex, pageSize, manage_status.
     */
    public QueryReq(String activeStatus, String channelName, int page, int pageSize, String keyWords) {

        // Status, channel and key words are all Strings, so any two can be swapped without a
        // compile error. Each value is stored as given, including null or empty strings.
        this.activeStatus = activeStatus;
        this.channelName = channelName;
        this.page = page;
        this.pageSize = pageSize;
        this.keyWords = keyWords;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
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

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
