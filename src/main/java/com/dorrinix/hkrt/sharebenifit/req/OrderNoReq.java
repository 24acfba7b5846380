package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body naming one order by its number.
 */
public class OrderNoReq {
    private String orderNo;

    /**
     * The order number is a string stored as given, with no null check.
     */
    public OrderNoReq(String orderNo) {

        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
