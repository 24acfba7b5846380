/*
 * Holds a top-level int point and a list of PointListListBean rows, on top of whatever Basebean
 * carries. Each row has its own point plus addTime, icon and remark strings and a changeType flag.
 * Nothing here links the top-level point to the rows, so it is kept as set and is not summed from
 * them.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

public class MyIntegralBean extends Basebean {

    private int point;
    /**
     * Stored and returned by reference, so changes made through the getter's list show in this
     * bean; null until set.
     */
    private List<PointListListBean> pointListList;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public List<PointListListBean> getPointListList() {
        return pointListList;
    }

    public void setPointListList(List<PointListListBean> pointListList) {
        this.pointListList = pointListList;
    }

    /**
     * Static nested type, so rows can be built without an outer MyIntegralBean instance; its point
     * is unrelated to the outer point field.
     */
    public static class PointListListBean {

        private String addTime;
        /**
         * A primitive boolean, so an unset value reads as false through isChangeType and cannot be
         * told apart from an explicit false.
         */
        private boolean changeType;
        private String icon;
        private int point;
        private String remark;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


    }
}
