/*
 * Plain request bean for a paged withdrawal-record query: page number, page size and the month to
 * query. There is no constructor, so page and pageSize stay 0 and queryDate stays null until they
 * are set.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged withdrawal records of one month.
 */
public class TixianRecordReq {
    private int page;
    private int pageSize;
    private String queryDate;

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

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
