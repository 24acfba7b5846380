package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged income detail list in a time range.
 */
public class EarningDetailReq {
    private String endTime;
    private int page;
    private int pageSize;
    private String startTime;

    /**
     * EarningDetailActivity passes end time, page, page size and start time in this order, through
     * EarningDetailPresenter's parameters named status and month.
     */
    public EarningDetailReq(String endTime, int page, int pageSize, String startTime) {

        // The range is end-first: endTime is the first parameter and startTime the last, so
        // passing them start-first compiles and reverses the range.
        this.endTime = endTime;
        this.page = page;
        this.pageSize = pageSize;
        this.startTime = startTime;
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
