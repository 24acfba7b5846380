/*
 * Holds the page number, page size and order status for one page of orders, set together by the
 * constructor.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged mall order list by status.
 */
public class MyOrderListReq {
    private int page;
    private int pageSize;
    private String status;

    /**
     * The two paging values come first and are both ints, so the compiler will not catch them
     * being swapped.
     */
    public MyOrderListReq(int page, int pageSize, String status) {

        this.page = page;
        this.pageSize = pageSize;
        this.status = status;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
