/*
 * Holds one page of points-mall goods and the user's point balance in one answer. The balance and
 * each item's price are ints in the same unit.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * One page of goods in the points mall, with the user's point balance.
 */
public class GoodsListBean extends Basebean {

    /**
     * Comparable directly with ListBean.price. For example, a price of 300 against a point of 250
     * leaves the user 50 short.
     */
    private int point;
    /**
     * Null, not empty, when the answer carried no list.
     */
    private List<ListBean> list;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods item; price is in points.
     */
    public static class ListBean {

        private String goodsName;
        private String subTitle;
        /**
         * An int, so a missing price reads as 0 rather than as unknown.
         */
        private int price;
        private String topicImgUrl;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getTopicImgUrl() {
            return topicImgUrl;
        }

        public void setTopicImgUrl(String topicImgUrl) {
            this.topicImgUrl = topicImgUrl;
        }
    }
}
