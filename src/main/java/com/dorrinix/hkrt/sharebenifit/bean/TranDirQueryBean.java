/*
 * Holds a transAmount string, a TotalRatiosBean and a list of TransTypeQueryListsBean rows, on top
 * of whatever Basebean carries. Each row has its own channelName, date, transAmount, transNum and
 * a nested RatiosAmountBean. The outer amounts are stored as given and are not summed from the
 * rows. All amounts are strings, so totals need parsing by the caller.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class TranDirQueryBean extends Basebean {

    private String transAmount;
    /**
     * Typed TotalRatiosBean, whereas each row's field of the same name is typed RatiosAmountBean;
     * the two classes share a shape but are not interchangeable.
     */
    private TotalRatiosBean ratiosAmount;
    private List<TransTypeQueryListsBean> transTypeQueryLists;

    public TotalRatiosBean getRatiosAmount() {
        return ratiosAmount;
    }

    public void setRatiosAmount(TotalRatiosBean ratiosAmount) {
        this.ratiosAmount = ratiosAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public List<TransTypeQueryListsBean> getTransTypeQueryLists() {
        return transTypeQueryLists;
    }

    public void setTransTypeQueryLists(List<TransTypeQueryListsBean> transTypeQueryLists) {
        this.transTypeQueryLists = transTypeQueryLists;
    }

    /**
     * Three amount strings, each null until set; nothing here checks them against one another or
     * against transAmount.
     */
    public static class TotalRatiosBean {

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
     * Static nested row type; transNum defaults to 0 and every string to null until set.
     */
    public static class TransTypeQueryListsBean {

        private String channelName;
        private String date;
        private RatiosAmountBean ratiosAmount;
        private String transAmount;
        /**
         * A primitive int, so an unset count reads as 0.
         */
        private int transNum;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public RatiosAmountBean getRatiosAmount() {
            return ratiosAmount;
        }

        public void setRatiosAmount(RatiosAmountBean ratiosAmount) {
            this.ratiosAmount = ratiosAmount;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }

        /**
         * Nested inside the row type, with the same three fields as TotalRatiosBean and
         * TransBean.RatiosAmountBean but a separate type from each.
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
    }
}
