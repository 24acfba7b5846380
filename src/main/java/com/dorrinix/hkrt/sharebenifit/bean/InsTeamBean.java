/*
 * Holds a team listing: a totalNum count and a list of per-agent rows, which the nested bean maps
 * one element at a time. totalNum is stored separately and is not computed from the list. In the
 * sample it is 6, while the list holds one entry, so do not use it as the list size.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class InsTeamBean extends Basebean{


    /**
     * totalNum : 6
     * agentLists : [{"agentSettingUrl":"","levelName":"","newAgentNum":0,"newMachinesNum":0,"newMerNum":5,"organName":"创建商户","organNum":"70000628","sid":251,"transAmount":"0.00"}]
     */

    private int totalNum;
    /**
     * Null when absent; each element describes one agent or organisation.
     */
    private List<AgentListsBean> agentLists;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<AgentListsBean> getAgentLists() {
        return agentLists;
    }

    public void setAgentLists(List<AgentListsBean> agentLists) {
        this.agentLists = agentLists;
    }

    /**
     * One agent row. It has a display name, an organNum, an int sid, growth counts and a
     * transAmount string. agentSettingUrl and levelName can be empty strings, as in the sample.
     */
    public static class AgentListsBean {
        /**
         * agentSettingUrl :
         * levelName :
         * newAgentNum : 0
         * newMachinesNum : 0
         * newMerNum : 5
         * organName : 创建商户
         * organNum : 70000628
         * sid : 251
         * transAmount : 0.00
         */

        private String agentSettingUrl;
        private String levelName;
        /**
         * mobile does not appear in the sample, so it may be null.
         */
        private String mobile;
        /**
         * newAgentNum, newMachinesNum and newMerNum read 0 when absent; in the sample they are 0,
         * 0 and 5.
         */
        private int newAgentNum;
        private int newMachinesNum;
        private int newMerNum;
        private String organName;
        /**
         * organNum is a String, so a number such as "70000628" keeps its exact digits.
         */
        private String organNum;
        /**
         * sid is an int, 251 in the sample.
         */
        private int sid;
        /**
         * The amount is text such as "0.00", so parse it before doing any arithmetic.
         */
        private String transAmount;

        public String getAgentSettingUrl() {
            return agentSettingUrl;
        }

        public void setAgentSettingUrl(String agentSettingUrl) {
            this.agentSettingUrl = agentSettingUrl;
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

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }
    }
}
