/*
 * Holds an int totalTransferNum and a list of TerminalListBean rows, on top of whatever Basebean
 * carries. Each row has four strings and a selection flag. totalTransferNum is stored as set and
 * is not derived from the list, so the two can disagree.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class QueryInfoBean extends Basebean {

    private int totalTransferNum;
    /**
     * Kept by reference: the getter returns the same list the setter received, so edits through
     * either show here.
     */
    private List<TerminalListBean> terminalList;

    public int getTotalTransferNum() {
        return totalTransferNum;
    }

    public void setTotalTransferNum(int totalTransferNum) {
        this.totalTransferNum = totalTransferNum;
    }

    public List<TerminalListBean> getTerminalList() {
        return terminalList;
    }

    public void setTerminalList(List<TerminalListBean> terminalList) {
        this.terminalList = terminalList;
    }

    /**
     * Static nested type with the same fields and accessors as TerminalDetailBean, but the two
     * types are unrelated and one cannot be assigned to the other.
     */
    public static class TerminalListBean {
        /**
         * The boolean accessors are isSelect and setSelect, so under JavaBeans naming the property
         * is "select" rather than "isSelect"; false until set.
         */
        private boolean isSelect;
        private String activeStatus;
        private String channelName;
        private String organName;
        private String serialNo;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
