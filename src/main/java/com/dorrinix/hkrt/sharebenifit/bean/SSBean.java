/*
 * Holds a serialNo and shopNo given at construction, plus an int flag and a choose boolean that
 * can be changed later.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class SSBean {
    private  int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private String serialNo;
    private String shopNo;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * built with both strings, which may still be null.
     */
    public SSBean(String serialNo, String shopNo) {
        this.serialNo = serialNo;
        this.shopNo = shopNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Initialized to false, which a boolean field would hold anyway.
     */
    private boolean choose=false;

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
}
