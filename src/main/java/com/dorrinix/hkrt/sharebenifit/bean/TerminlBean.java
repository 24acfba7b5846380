/*
 * Holds active counts, amount strings and a list of TerminalDataBean series, on top of whatever
 * Basebean carries. Counts are ints that default to 0; amounts are strings that stay null until
 * set. Each series holds a double max with lists x and y. No method relates the fields, so every
 * value is only what was last set.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class TerminlBean extends Basebean {

    private int affActiveNum;
    /**
     * Not derived: with affActiveNum 3 and directActiveNum 2, totalActiveNum stays 0 unless it is
     * also set to 5.
     */
    private int totalActiveNum;
    private String totalReturnAmount;
    private String affActiveAmount;
    private int directActiveNum;
    private String directReturnAmount;
    private List<TerminalDataBean> terminalData;

    public int getAffActiveNum() {
        return affActiveNum;
    }

    public void setAffActiveNum(int affActiveNum) {
        this.affActiveNum = affActiveNum;
    }

    public String getTotalReturnAmount() {
        return totalReturnAmount;
    }

    public void setTotalReturnAmount(String totalReturnAmount) {
        this.totalReturnAmount = totalReturnAmount;
    }

    public String getAffActiveAmount() {
        return affActiveAmount;
    }

    public void setAffActiveAmount(String affActiveAmount) {
        this.affActiveAmount = affActiveAmount;
    }

    public int getDirectActiveNum() {
        return directActiveNum;
    }

    public void setDirectActiveNum(int directActiveNum) {
        this.directActiveNum = directActiveNum;
    }

    public String getDirectReturnAmount() {
        return directReturnAmount;
    }

    public void setDirectReturnAmount(String directReturnAmount) {
        this.directReturnAmount = directReturnAmount;
    }

    public int getTotalActiveNum() {
        return totalActiveNum;
    }

    public void setTotalActiveNum(int totalActiveNum) {
        this.totalActiveNum = totalActiveNum;
    }

    public List<TerminalDataBean> getTerminalData() {
        return terminalData;
    }

    public void setTerminalData(List<TerminalDataBean> terminalData) {
        this.terminalData = terminalData;
    }

    /**
     * Static nested type with the same shape as TransBean.TransQueryLinesBean but a distinct type,
     * so one cannot be assigned to the other.
     */
    public static class TerminalDataBean {

        /**
         * A stored double; no method here computes it from y or checks it against y.
         */
        private double max;
        private List<String> x;
        /**
         * Boxed Double elements may be null, and unboxing a null element to double throws
         * NullPointerException.
         */
        private List<Double> y;

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<Double> getY() {
            return y;
        }

        public void setY(List<Double> y) {
            this.y = y;
        }
    }
}
