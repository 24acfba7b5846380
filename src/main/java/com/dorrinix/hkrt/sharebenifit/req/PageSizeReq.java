/*
 * Holds only a page number and page size; unlike requests that name the field page, this one uses
 * pageNo.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged request with page number and size only.
 */
public class PageSizeReq {
    private int pageNo;
    private int pageSize;

    /**
     * Nothing is range-checked; a pageNo of 0 or a negative size is stored as given.
     */
    public PageSizeReq(int pageNo, int pageSize) {

        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
