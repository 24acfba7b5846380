package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged agent list request with a time range and a sort order.
 */
public class AgentListReq {
    /**
     * The fields and the constructor parameters run alphabetically, so endTime comes before
     * startTime.
     */
    private String endTime;
    private String orderType;
    private int page;
    private int pageSize;
    private String startTime;

    /**
     * InsActivity passes end time, order type, page, page size and start time in this order,
     * through InsPresenter's parameters named startTime, endTime, pageIndex, pageSize, channel.
     */
    public AgentListReq(String endTime, String orderType, int page, int pageSize, String startTime) {

        // endTime and startTime are both Strings at opposite ends of the parameter list, so
        // passing the range start-first compiles and reverses it.
        this.endTime = endTime;
        this.orderType = orderType;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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
