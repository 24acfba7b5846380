/*
 * Holds transaction amount strings, a RatiosAmountBean, an int totalTransNum and a list of
 * TransQueryLinesBean series, on top of whatever Basebean carries. Every amount is a string, so
 * any sum or comparison needs parsing by the caller. No method here derives one field from
 * another; each keeps only what was last set.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class TransBean extends Basebean {

    private String affTransAmount;
    private String directTransAmount;
    private RatiosAmountBean ratiosAmount;
    private String totalBenefitAmount;
    /**
     * Defaults to 0 when never set, and nothing here counts it from any list.
     */
    private int totalTransNum;
    private List<TransQueryLinesBean> transQueryLines;

    public String getAffTransAmount() {
        return affTransAmount;
    }

    public void setAffTransAmount(String affTransAmount) {
        this.affTransAmount = affTransAmount;
    }

    public String getDirectTransAmount() {
        return directTransAmount;
    }

    public void setDirectTransAmount(String directTransAmount) {
        this.directTransAmount = directTransAmount;
    }

    public RatiosAmountBean getRatiosAmount() {
        return ratiosAmount;
    }

    public void setRatiosAmount(RatiosAmountBean ratiosAmount) {
        this.ratiosAmount = ratiosAmount;
    }

    public String getTotalBenefitAmount() {
        return totalBenefitAmount;
    }

    public void setTotalBenefitAmount(String totalBenefitAmount) {
        this.totalBenefitAmount = totalBenefitAmount;
    }

    public int getTotalTransNum() {
        return totalTransNum;
    }

    public void setTotalTransNum(int totalTransNum) {
        this.totalTransNum = totalTransNum;
    }

    public List<TransQueryLinesBean> getTransQueryLines() {
        return transQueryLines;
    }

    public void setTransQueryLines(List<TransQueryLinesBean> transQueryLines) {
        this.transQueryLines = transQueryLines;
    }

    /**
     * Same three fields as TranDirQueryBean's ratio types but a separate class, so values must be
     * copied field by field between them.
     */
    public static class RatiosAmountBean {

        private String total50Amount;
        private String total55Amount;
        private String total60Amount;

        public String getTotal50Amount() {
            return total50Amount;
        }

        public void setTotal50Amount(String total50Amount) {
            this.total50Amount = total50Amount;
        }

        public String getTotal55Amount() {
            return total55Amount;
        }

        public void setTotal55Amount(String total55Amount) {
            this.total55Amount = total55Amount;
        }

        public String getTotal60Amount() {
            return total60Amount;
        }

        public void setTotal60Amount(String total60Amount) {
            this.total60Amount = total60Amount;
        }
    }

    /**
     * Same shape as TerminlBean.TerminalDataBean but a distinct type; max, x and y are stored
     * independently, and no method here checks x and y against each other or max against y.
     */
    public static class TransQueryLinesBean {

        private double max;
        private List<String> x;
        /**
         * Boxed Double elements may be null; unboxing a null element throws NullPointerException.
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
