/*
 * Holds key words, a page number, a page size and an audit status for one page of merchant list
 * results. All four are set through a four-argument constructor and can be changed later through
 * setters.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged merchant registration list by key words and audit status.
 */
public class MerListReq {
    private String keyWords;
    private int page;
    private int pageSize;
    /**
     * A String, not a number or enum, so any value, including null, is stored unchecked.
     */
    private String status;

    /**
     * keyWords and status are both Strings, at the first and last positions; swapping them still
     * compiles.
     */
    public MerListReq(String keyWords, int page, int pageSize, String status) {

        this.keyWords = keyWords;
        this.page = page;
        this.pageSize = pageSize;
        this.status = status;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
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
