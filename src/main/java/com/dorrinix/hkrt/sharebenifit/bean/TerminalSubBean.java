/*
 * Holds a directActiveNum, a directReturnAmount string and a list of TerminalActiveListsBean rows,
 * on top of whatever Basebean carries. Each row carries an activeNum, channelName, date and
 * returnAmount. The outer values are stored as set and are not summed from the rows.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class TerminalSubBean extends Basebean {

    private int directActiveNum;
    /**
     * Amounts are strings here, so adding row returnAmount values to compare with this field means
     * parsing each one first.
     */
    private String directReturnAmount;
    private List<TerminalActiveListsBean> terminalActiveLists;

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

    public List<TerminalActiveListsBean> getTerminalActiveLists() {
        return terminalActiveLists;
    }

    public void setTerminalActiveLists(List<TerminalActiveListsBean> terminalActiveLists) {
        this.terminalActiveLists = terminalActiveLists;
    }

    /**
     * Static nested row type; its activeNum defaults to 0 and its strings to null when never set.
     */
    public static class TerminalActiveListsBean {

        private int activeNum;
        private String channelName;
        /**
         * A plain string, so nothing here parses it or checks its format.
         */
        private String date;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }
    }
}
