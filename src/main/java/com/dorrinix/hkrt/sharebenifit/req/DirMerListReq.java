/*
 * Carries a paged direct merchant list query with a time range and a sort order, filled only
 * through setters, since there is no constructor taking the fields.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged direct merchant list with a time range and a sort order.
 */
public class DirMerListReq {
    private String endTime;
    private String orderType;
    /**
     * page and pageSize read 0 until their setters are called.
     */
    private int page;
    private int pageSize;
    private String startTime;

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
