/*
 * Holds the two dates of an income summary request; the constructor sets both, and either can be
 * changed later through its setter.
 */
package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body for the income summary in a date range.
 */
public class EarningReq {
    private String endDate;
    private String startDate;

    /**
     * The end date comes first, and both are Strings, so swapped arguments still compile and
     * silently invert the range.
     */
    public EarningReq(String endDate, String startDate) {

        this.endDate = endDate;
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
