/*
 * Holds a transaction-detail response three levels deep: a top-level transAmount, a list of
 * per-channel rows, and in each row a RatiosAmountBean holding three amounts. Every amount, and
 * the ratio, is a String, so no rounding happens here and any maths belongs to the caller. The
 * class never checks the top-level figure against the rows. In the sample, the top is 5.44 and
 * each of three rows is 11.1.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class DirDetailBean extends Basebean{


    /**
     * transAmount : 5.44
     * transTypeDayQueryLists : [{"channelName":"微信","name":"1-14日交易量","ratio":"60%","ratiosAmount":{"total50Amount":"3.26","total55Amount":"3.59","total60Amount":"4.00"},"transAmount":"11.1","transNum":2},{"channelName":"支付宝","name":"1000-2000","ratio":"60%","ratiosAmount":{"total50Amount":"3.26","total55Amount":"3.59","total60Amount":"4.00"},"transAmount":"11.1","transNum":2},{"channelName":"银联","name":"1000-2000","ratio":"60%","ratiosAmount":{"total50Amount":"3.26","total55Amount":"3.59","total60Amount":"4.00"},"transAmount":"11.1","transNum":2}]
     */

    private String transAmount;
    /**
     * Null when absent; each element describes one channel and bucket combination.
     */
    private List<TransTypeDayQueryListsBean> transTypeDayQueryLists;

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public List<TransTypeDayQueryListsBean> getTransTypeDayQueryLists() {
        return transTypeDayQueryLists;
    }

    public void setTransTypeDayQueryLists(List<TransTypeDayQueryListsBean> transTypeDayQueryLists) {
        this.transTypeDayQueryLists = transTypeDayQueryLists;
    }

    /**
     * One row keyed by channelName plus name. name can be a label such as "1-14日交易量" or a range
     * such as "1000-2000", so it cannot be parsed as a single format.
     */
    public static class TransTypeDayQueryListsBean {
        /**
         * channelName : 微信
         * name : 1-14日交易量
         * ratio : 60%
         * ratiosAmount : {"total50Amount":"3.26","total55Amount":"3.59","total60Amount":"4.00"}
         * transAmount : 11.1
         * transNum : 2
         */

        private String channelName;
        private String name;
        /**
         * Includes the percent sign, as in "60%", so strip "%" before parsing it as a number.
         */
        private String ratio;
        /**
         * Nested object holding three precomputed amounts; it is null if the row lacks the key.
         */
        private RatiosAmountBean ratiosAmount;
        private String transAmount;
        /**
         * Count of transactions as an int, unlike the String amounts beside it.
         */
        private int transNum;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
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
         * Holds three amounts exactly as the server sends them, with no calculation in this class.
         * The sample values 3.26, 3.59 and 4.00 keep trailing zeros such as "4.00" because they
         * are text.
         */
        public static class RatiosAmountBean {
            /**
             * total50Amount : 3.26
             * total55Amount : 3.59
             * total60Amount : 4.00
             */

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
