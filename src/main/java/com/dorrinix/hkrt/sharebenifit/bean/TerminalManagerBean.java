/*
 * Holds a rateEditUrl, three terminal counts and a per-channel list, on top of whatever Basebean
 * carries. Each TerminalManagerListsBean row repeats the count pattern for one channel, with
 * channelCode and channelName strings. No method here computes or checks any total, so every count
 * is only what was last set.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class TerminalManagerBean  extends Basebean {

    /**
     * Stored as a plain string; nothing here checks its form.
     */
    private String rateEditUrl;
    private int noActiveNum;
    private int activeNum;
    /**
     * Not tied to activeNum + noActiveNum: with activeNum 4 and noActiveNum 6 set, totalNum stays
     * 0 unless it is set to 10 as well.
     */
    private int totalNum;
    private List<TerminalManagerListsBean> terminalManagerLists;

    public String getRateEditUrl() {
        return rateEditUrl;
    }

    public void setRateEditUrl(String rateEditUrl) {
        this.rateEditUrl = rateEditUrl;
    }

    public int getNoActiveNum() {
        return noActiveNum;
    }

    public void setNoActiveNum(int noActiveNum) {
        this.noActiveNum = noActiveNum;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public void setActiveNum(int activeNum) {
        this.activeNum = activeNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<TerminalManagerListsBean> getTerminalManagerLists() {
        return terminalManagerLists;
    }

    public void setTerminalManagerLists(List<TerminalManagerListsBean> terminalManagerLists) {
        this.terminalManagerLists = terminalManagerLists;
    }

    /**
     * Static nested row type; its num, activeNum and noActiveNum are likewise independent ints
     * defaulting to 0, and no method checks them against the outer totals.
     */
    public static class TerminalManagerListsBean {

        private String channelCode;
        private int activeNum;
        private String channelName;
        private int noActiveNum;
        private int num;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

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

        public int getNoActiveNum() {
            return noActiveNum;
        }

        public void setNoActiveNum(int noActiveNum) {
            this.noActiveNum = noActiveNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
