/*
 * Holds a merchant id, a serial number and paging values for one page of terminals. The
 * constructor sets them together, and setters can change them.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged transferable-terminal list by merchant and SN.
 */
public class QueryInfoReq {
    private String merId;
    private int pageNo;
    private int pageSize;
    private String sn;

    /**
     * merId and sn are both Strings at the two ends of the argument list, so passing them swapped
     * compiles; paging here also uses pageNo, not page.
     */
    public QueryInfoReq(String merId, int pageNo, int pageSize, String sn) {

        this.merId = merId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.sn = sn;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
