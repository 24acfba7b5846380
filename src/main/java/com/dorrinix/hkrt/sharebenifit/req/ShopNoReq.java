package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body naming one merchant by its shop number.
 */
public class ShopNoReq {
    private String shopNo;

    /**
     * The shop number is stored as given, and null or empty values are not rejected.
     */
    public ShopNoReq(String shopNo) {

        this.shopNo = shopNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
}
