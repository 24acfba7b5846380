/*
 * Holds a page number, a page size and a message type as bean properties; with no constructor, the
 * ints start at 0 and type at null until set.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged message list of one type.
 */
public class NoticesReq {
    private int page;
    private int pageSize;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
