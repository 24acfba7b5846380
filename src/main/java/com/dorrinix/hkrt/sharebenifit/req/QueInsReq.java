/*
 * Request body for a paged query filtered by organ name and organ number, with an int isInclude
 * value. All five fields are set in the constructor and stay mutable through setters.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class QueInsReq {

    private int isInclude;
    private int page;
    private int pageSize;
    private String organName;
    private String organNum;

    /**
     * The parameter order differs from the field order: name, number, page, isInclude, pageSize.
     * page, isInclude and pageSize are all ints, so mixing them up is not caught at compile time.
     */
    public QueInsReq(String organName, String organNum, int page, int isInclude, int pageSize) {
        this.organName = organName;
        this.organNum = organNum;
        this.page = page;
        this.isInclude = isInclude;
        this.pageSize = pageSize;
    }

    public int getIsInclude() {
        return isInclude;
    }

    public void setIsInclude(int isInclude) {
        this.isInclude = isInclude;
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

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganNum() {
        return organNum;
    }

    public void setOrganNum(String organNum) {
        this.organNum = organNum;
    }
}
