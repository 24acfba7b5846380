/*
 * Summarises an institution's team: pairs of a display name with an int count for direct and
 * affiliated agents, direct and affiliated merchants, and the whole organisation. It adds three
 * chart-line labels, the recommender's name and mobile, and lineData for a chart. The names come
 * from the server and are not fixed here. In the sample, directMerName "创建商户" goes with
 * directMerNum 5, and totalOrganName goes with totalOrganNum 6.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class InsBean extends Basebean{

    /**
     * affAgentName : 直属代理
     * affAgentNum : 0
     * affMerName : 创建商户
     * affMerNum : 5
     * agentLineName : 伞下代理
     * directAgentName : 直属代理
     * directAgentNum : 0
     * directMerName : 创建商户
     * directMerNum : 5
     * merLineName : 伞下商户
     * totalLineName : 伞下总团队
     * totalOrganName : 总团队
     * totalOrganNum : 6
     * lineData : [{"max":56,"x":["2019-11-20","2019-11-21","2019-11-22","2019-11-23","2019-11-24","2019-11-25","2019-11-26","2019-11-27","2019-11-28","2019-11-29","2019-11-30","2019-12-01","2019-12-02","2019-12-03","2019-12-04","2019-12-05","2019-12-06","2019-12-07","2019-12-08","2019-12-09","2019-12-10","2019-12-11","2019-12-12","2019-12-13","2019-12-14","2019-12-15","2019-12-16","2019-12-17","2019-12-18","2019-12-19","2019-12-20","2019-12-21","2019-12-22","2019-12-23","2019-12-24","2019-12-25","2019-12-26","2019-12-27","2019-12-28","2019-12-29","2019-12-30","2019-12-31"],"y":[23,45,0,2,0,45,5,23,45,5,6,56,5,21,47,45,40,0,0,0,0,0,1,15,41,25,41,2,25,15,63447,45,51,15,45,12,41,2,21,5,22,31]}]
     */

    private String recommendMobile;
    /**
     * recommendName and recommendMobile do not appear in the sample above, so they may be null.
     */
    private String recommendName;
    private String affAgentName;
    /**
     * The counts are ints that default to 0 when absent, so a missing count looks the same as a
     * real zero.
     */
    private int affAgentNum;
    private String affMerName;
    private int affMerNum;
    /**
     * agentLineName, merLineName and totalLineName are chart-line labels, shown beside the counts
     * rather than tied to them by code.
     */
    private String agentLineName;
    private String directAgentName;
    private int directAgentNum;
    private String directMerName;
    private int directMerNum;
    private String merLineName;
    private String totalLineName;
    private String totalOrganName;
    private int totalOrganNum;
    /**
     * Null when absent. Each element is one chart series.
     */
    private List<LineDataBean> lineData;

    public String getRecommendMobile() {
        return recommendMobile;
    }

    public void setRecommendMobile(String recommendMobile) {
        this.recommendMobile = recommendMobile;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public String getAffAgentName() {
        return affAgentName;
    }

    public void setAffAgentName(String affAgentName) {
        this.affAgentName = affAgentName;
    }

    public int getAffAgentNum() {
        return affAgentNum;
    }

    public void setAffAgentNum(int affAgentNum) {
        this.affAgentNum = affAgentNum;
    }

    public String getAffMerName() {
        return affMerName;
    }

    public void setAffMerName(String affMerName) {
        this.affMerName = affMerName;
    }

    public int getAffMerNum() {
        return affMerNum;
    }

    public void setAffMerNum(int affMerNum) {
        this.affMerNum = affMerNum;
    }

    public String getAgentLineName() {
        return agentLineName;
    }

    public void setAgentLineName(String agentLineName) {
        this.agentLineName = agentLineName;
    }

    public String getDirectAgentName() {
        return directAgentName;
    }

    public void setDirectAgentName(String directAgentName) {
        this.directAgentName = directAgentName;
    }

    public int getDirectAgentNum() {
        return directAgentNum;
    }

    public void setDirectAgentNum(int directAgentNum) {
        this.directAgentNum = directAgentNum;
    }

    public String getDirectMerName() {
        return directMerName;
    }

    public void setDirectMerName(String directMerName) {
        this.directMerName = directMerName;
    }

    public int getDirectMerNum() {
        return directMerNum;
    }

    public void setDirectMerNum(int directMerNum) {
        this.directMerNum = directMerNum;
    }

    public String getMerLineName() {
        return merLineName;
    }

    public void setMerLineName(String merLineName) {
        this.merLineName = merLineName;
    }

    public String getTotalLineName() {
        return totalLineName;
    }

    public void setTotalLineName(String totalLineName) {
        this.totalLineName = totalLineName;
    }

    public String getTotalOrganName() {
        return totalOrganName;
    }

    public void setTotalOrganName(String totalOrganName) {
        this.totalOrganName = totalOrganName;
    }

    public int getTotalOrganNum() {
        return totalOrganNum;
    }

    public void setTotalOrganNum(int totalOrganNum) {
        this.totalOrganNum = totalOrganNum;
    }

    public List<LineDataBean> getLineData() {
        return lineData;
    }

    public void setLineData(List<LineDataBean> lineData) {
        this.lineData = lineData;
    }

    /**
     * One chart series: x holds the labels and y the values, matched by index, so x.get(i) goes
     * with y.get(i). In the sample, each list has 42 entries. max is stored as sent, not computed
     * from y: the sample gives max 56, while y contains 63447, so code that scales by max should
     * not assume it bounds y.
     */
    public static class LineDataBean {
        /**
         * max : 56
         * x : ["2019-11-20","2019-11-21","2019-11-22","2019-11-23","2019-11-24","2019-11-25","2019-11-26","2019-11-27","2019-11-28","2019-11-29","2019-11-30","2019-12-01","2019-12-02","2019-12-03","2019-12-04","2019-12-05","2019-12-06","2019-12-07","2019-12-08","2019-12-09","2019-12-10","2019-12-11","2019-12-12","2019-12-13","2019-12-14","2019-12-15","2019-12-16","2019-12-17","2019-12-18","2019-12-19","2019-12-20","2019-12-21","2019-12-22","2019-12-23","2019-12-24","2019-12-25","2019-12-26","2019-12-27","2019-12-28","2019-12-29","2019-12-30","2019-12-31"]
         * y : [23,45,0,2,0,45,5,23,45,5,6,56,5,21,47,45,40,0,0,0,0,0,1,15,41,25,41,2,25,15,63447,45,51,15,45,12,41,2,21,5,22,31]
         */

        private int max;
        private List<String> x;
        /**
         * Elements are Integer wrappers, so a null entry throws NullPointerException when unboxed
         * to int.
         */
        private List<Integer> y;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public List<String> getX() {
            return x;
        }

        public void setX(List<String> x) {
            this.x = x;
        }

        public List<Integer> getY() {
            return y;
        }

        public void setY(List<Integer> y) {
            this.y = y;
        }
    }
}
