/*
 * Holds one page of direct merchants together with a total count for all pages, as plain fields
 * with getters and setters and no logic of its own. The page entries are instances of the nested
 * MerListsBean type.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * One page of direct merchants; totalNum counts all of them.
 */
public class DirMerListBean extends Basebean {

    /**
     * Not derived from merLists. With 45 merchants and pages of 20, totalNum stays 45 while
     * merLists holds 20, so comparing the entries loaded so far with totalNum tells whether more
     * pages remain.
     */
    private int totalNum;
    /**
     * Null, not empty, when never set, so a caller must check it before iterating.
     */
    private List<MerListsBean> merLists;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MerListsBean> getMerLists() {
        return merLists;
    }

    public void setMerLists(List<MerListsBean> merLists) {
        this.merLists = merLists;
    }

    /**
     * One merchant with its transaction figures; amounts are strings.
     */
    public static class MerListsBean {

        /**
         * Kept as an int, unlike the text amounts beside it, so it reads 0 when never set.
         */
        private int sid;
        private String shopName;
        private String mobile;
        /**
         * Two separate amount strings; neither is computed from the other here.
         */
        private String transAmount;
        private String totalTransAmount;
        private int transNum;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public String getTotalTransAmount() {
            return totalTransAmount;
        }

        public void setTotalTransAmount(String totalTransAmount) {
            this.totalTransAmount = totalTransAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public void setTransNum(int transNum) {
            this.transNum = transNum;
        }
    }
}
