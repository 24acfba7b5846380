/*
 * Holds one page of the user's orders. Each order carries its status code, totals and a list of
 * goods lines, all as plain fields with getters and setters. No total is computed here, so
 * order-level and line-level figures are both taken as sent.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class MyOrderListBean extends Basebean {

    /**
     * Null, not empty, when absent from the answer.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order with its goods.
     */
    public static class ListBean {

        private String orderNo;
        /**
         * "point" for orders paid with points.
         */
        private String orderType;
        /**
         * 0 unpaid, 1 to ship, 2 to receive, 3 done, -2 closed.
         */
        private int statusCode;
        /**
         * Text, so a caller parses it before doing any arithmetic.
         */
        private String totalAmount;
        /**
         * Not summed from goodsList. For example, lines with quantities 1 and 2 do not set this
         * field to 3; it keeps whatever was received.
         */
        private int quantity;
        /**
         * Inside this class, GoodsListBean refers to the nested type below, not to the
         * package-level GoodsListBean class of the same name.
         */
        private List<GoodsListBean> goodsList;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One line of goods in an order.
         */
        public static class GoodsListBean {

            /**
             * A separate type from the mall's GoodsListBean. It carries a line total and a
             * quantity instead of a price in points.
             */
            private String goodsName;
            private String subTitle;
            /**
             * The line total, stored as text and not computed from quantity here.
             */
            private String totalAmount;
            private int quantity;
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

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getTopicImgUrl() {
                return topicImgUrl;
            }

            public void setTopicImgUrl(String topicImgUrl) {
                this.topicImgUrl = topicImgUrl;
            }
        }
    }
}
