/*
 * Holds the point totals and one page of point entries. The totals and the entries are filled
 * independently, and nothing here adds the entries up.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * Points income and expense totals plus one page of point entries.
 */
public class IntegralBillBean extends Basebean {

    /**
     * Not computed from pointListList, so the totals need not equal the sum of the entries on the
     * loaded page.
     */
    private int income;
    private int expend;
    /**
     * Null, not empty, when absent from the answer.
     */
    private List<PointListListBean> pointListList;

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    public List<PointListListBean> getPointListList() {
        return pointListList;
    }

    public void setPointListList(List<PointListListBean> pointListList) {
        this.pointListList = pointListList;
    }

    /**
     * One point entry; changeType true is income, false expense.
     */
    public static class PointListListBean {

        private String remark;
        private String addTime;
        /**
         * The direction of an entry lives only in this flag, and point holds just the amount. For
         * example, point 50 with changeType false is a 50-point expense, and nothing in this class
         * applies a sign to point.
         */
        private boolean changeType;
        private int point;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public boolean isChangeType() {
            return changeType;
        }

        public void setChangeType(boolean changeType) {
            this.changeType = changeType;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
