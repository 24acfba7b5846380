package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged bank name search by key words.
 */
public class BankReq {
    /**
     * page and pageSize are adjacent ints, so swapping them compiles: it asks for page 20 of size
     * 1 instead of page 1 of size 20.
     */
    private String keyWords;
    private int page;
    private int pageSize;

    /**
     * CBankActivity passes key words, page and page size in this order, through CBankPresenter's
     * parameters named type, branchAreaId, deNo.
     */
    public BankReq(String keyWords, int page, int pageSize) {

        this.keyWords = keyWords;
        this.page = page;
        this.pageSize = pageSize;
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
}
