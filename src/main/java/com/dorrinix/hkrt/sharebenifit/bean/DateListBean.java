/*
 * Holds one day's activity figures: a top-level activeNum and returnAmount plus a per-channel
 * breakdown in terminalDayActiveList, which the nested bean maps one element at a time. Counts are
 * ints, but amounts stay as Strings, so decimal text like "8.44" arrives as sent with no float
 * rounding. Nothing here ties the totals to the list. In the sample, the top-level activeNum is 2,
 * while the channels add up to 4+4+1=9.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class DateListBean extends Basebean {

    /**
     * activeNum : 2
     * returnAmount : 8.44
     * terminalDayActiveList : [{"activeNum":4,"channelName":"微信","organNum":"70000610","returnAmount":34.01},{"activeNum":4,"channelName":"支付宝","organNum":"70000610","returnAmount":8.44},{"activeNum":1,"channelName":"银联","organNum":"70000610","returnAmount":1.1}]
     */

    private int activeNum;
    /**
     * Text amount; callers must parse it before doing any arithmetic.
     */
    private String returnAmount;
    /**
     * Null when the key is missing from the response, so check it before iterating.
     */
    private List<TerminalDayActiveListBean> terminalDayActiveList;

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public List<TerminalDayActiveListBean> getTerminalDayActiveList() {
        return terminalDayActiveList;
    }

    public void setTerminalDayActiveList(List<TerminalDayActiveListBean> terminalDayActiveList) {
        this.terminalDayActiveList = terminalDayActiveList;
    }

    /**
     * Static nested class, so a deserializer can create it without an outer instance. Each element
     * carries its own channelName and organNum, and nothing stops two entries from sharing a
     * channel.
     */
    public static class TerminalDayActiveListBean {
        /**
         * activeNum : 4
         * channelName : 微信
         * organNum : 70000610
         * returnAmount : 34.01
         */

        private int activeNum;
        private String channelName;
        private String organNum;
        private String returnAmount;

        public int getActiveNum() {
            return activeNum;
        }

        public void setActiveNum(int activeNum) {
            this.activeNum = activeNum;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getOrganNum() {
            return organNum;
        }

        public void setOrganNum(String organNum) {
            this.organNum = organNum;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }
    }
}
