/*
 * Carries the detail of one order as nested data on top of Basebean: order number, status code,
 * total, add and pay times, one delivery address and a list of goods lines. Accessors only store
 * and return references; nothing is checked, copied or computed, so getGoodsList returns the same
 * list object that setGoodsList stored. The two nested types are static, so parsers and callers
 * can create them without an OrderDetailBean instance.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * Detail of one order: state, amounts, address and goods.
 */
public class OrderDetailBean extends Basebean {

    private String orderNo;
    /**
     * 0 unpaid, 1 to ship, 2 to receive, 3 done, -2 closed.
     */
    private int statusCode;
    /**
     * Money and times stay as the text that was set; callers must parse them before doing
     * arithmetic or comparing dates.
     */
    private String totalAmount;
    private String addTime;
    private String payTime;
    /**
     * Null until set; each order holds a single address.
     */
    private AddressInfoBean addressInfo;
    /**
     * Null, not empty, until set; changes made through the returned list change this order.
     */
    private List<GoodsListBean> goodsList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * An order with no status stored reads as 0, the unpaid code, because an int field defaults to
     * 0.
     */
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Delivery address of the order.
     */
    public static class AddressInfoBean {

        /**
         * Receiver name, phone and two address parts, all kept as text and returned unchanged.
         */
        private String receiveName;
        private String mobile;
        private String areaTxt;
        private String detailAddress;

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAreaTxt() {
            return areaTxt;
        }

        public void setAreaTxt(String areaTxt) {
            this.areaTxt = areaTxt;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
    }

    /**
     * One line of goods in the order.
     */
    public static class GoodsListBean {

        private String goodsName;
        private String subTitle;
        private String price;
        /**
         * Quantity is an int and reads 0 until set, while price stays text and must be parsed
         * before multiplying, e.g. "9.90" times 2.
         */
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
