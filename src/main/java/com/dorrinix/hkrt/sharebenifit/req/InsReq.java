/*
 * Request body for a paged query. It carries time bounds, name and number filters, several integer
 * counts, an order type and paging fields. Every field is set once in the constructor and has a
 * plain getter and setter, so instances stay mutable after creation.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class InsReq {
    private String endTime;
    private String levelName;
    private String mobile;
    private int newAgentNum;
    private int newMachinesNum;
    private int newMerNum;
    private String orderType;
    private String organName;
    private String organNum;
    /**
     * page and pageSize are plain ints with no range check, so zero or negative values are passed
     * on as given.
     */
    private int page;
    private int pageSize;
    private int sid;
    /**
     * Held as a String like endTime, so its format is whatever the caller passes; nothing here
     * parses or checks it.
     */
    private String startTime;
    /**
     * Stored as an int, so any fractional amount has to be scaled or dropped by the caller before
     * construction.
     */
    private int transAmount;

    /**
     * The fourteen parameters follow the alphabetical order of the field names, not their meaning:
     * endTime comes first and startTime near the end. Several ints of the same type follow each
     * other, such as newAgentNum, newMachinesNum and newMerNum, and later page, pageSize and sid,
     * so a misplaced argument compiles without error.
     */
    public InsReq(String endTime, String levelName, String mobile, int newAgentNum, int newMachinesNum, int newMerNum, String orderType, String organName, String organNum, int page, int pageSize, int sid, String startTime, int transAmount) {

        this.endTime = endTime;
        this.levelName = levelName;
        this.mobile = mobile;
        this.newAgentNum = newAgentNum;
        this.newMachinesNum = newMachinesNum;
        this.newMerNum = newMerNum;
        this.orderType = orderType;
        this.organName = organName;
        this.organNum = organNum;
        this.page = page;
        this.pageSize = pageSize;
        this.sid = sid;
        this.startTime = startTime;
        this.transAmount = transAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNewAgentNum() {
        return newAgentNum;
    }

    public void setNewAgentNum(int newAgentNum) {
        this.newAgentNum = newAgentNum;
    }

    public int getNewMachinesNum() {
        return newMachinesNum;
    }

    public void setNewMachinesNum(int newMachinesNum) {
        this.newMachinesNum = newMachinesNum;
    }

    public int getNewMerNum() {
        return newMerNum;
    }

    public void setNewMerNum(int newMerNum) {
        this.newMerNum = newMerNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(int transAmount) {
        this.transAmount = transAmount;
    }
}
