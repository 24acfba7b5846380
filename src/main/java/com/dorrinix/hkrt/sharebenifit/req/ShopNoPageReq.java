/*
 * Holds a page number, a page size and a shop number for one page of results, all set by the
 * constructor.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged request for one merchant's terminals.
 */
public class ShopNoPageReq {
    private int page;
    private int pageSize;
    private String shopNo;

    /**
     * The String filter comes after the two paging ints, as in MyOrderListReq, so keep this order
     * when calling it.
     */
    public ShopNoPageReq(int page, int pageSize, String shopNo) {

        this.page = page;
        this.pageSize = pageSize;
        this.shopNo = shopNo;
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

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
}
