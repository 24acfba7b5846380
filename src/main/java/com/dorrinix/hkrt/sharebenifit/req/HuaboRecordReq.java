package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged transfer records filtered by SN range, time, organisation, key words and channel.
 */
public class HuaboRecordReq {
    /**
     * The fields follow the constructor's argument order, with the end SN and end time placed
     * before the start ones.
     */
    private String endPosSn;
    private String endTime;
    private String organId;
    private int page;
    private int pageSize;
    private String startPosSn;
    private String startTime;
    private String keyWords;
    private String channelName;

    /**
     * Page2Fragment passes end SN, end time, organisation id, page, page size, start SN, start
     * time, key words and channel in this order, through Page2Presenter's parameters named merId,
     * startTime, endTime, pageNo, pageSize, type, sn, status, orderNo.
     */
    public HuaboRecordReq(String endPosSn, String endTime, String organId, int page, int pageSize, String startPosSn, String startTime, String keyWords, String channelName) {

        // Seven of the nine arguments are Strings, so swapping two of them, such as the start and
        // end SN, compiles without a warning and only shows up as a wrong filter. Nothing checks
        // that the start SN or time is not after the end one, and any of them may be null.
        this.endPosSn = endPosSn;
        this.endTime = endTime;
        this.organId = organId;
        this.page = page;
        this.pageSize = pageSize;
        this.startPosSn = startPosSn;
        this.startTime = startTime;
        this.keyWords = keyWords;
        this.channelName = channelName;
    }

    public String getEndPosSn() {
        return endPosSn;
    }

    public void setEndPosSn(String endPosSn) {
        this.endPosSn = endPosSn;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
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

    public String getStartPosSn() {
        return startPosSn;
    }

    public void setStartPosSn(String startPosSn) {
        this.startPosSn = startPosSn;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
