/*
 * Request body for changing a cart item's quantity. It carries changeToValue, changedValue and the
 * goods id.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class ModifyCartNumReq {

    private int changeToValue;
    private int changedValue;
    private int goodsId;

    /**
     * All three parameters are ints, so passing them in the wrong order compiles without error.
     */
    public ModifyCartNumReq(int changeToValue, int changedValue, int goodsId) {

        this.changeToValue = changeToValue;
        this.changedValue = changedValue;
        this.goodsId = goodsId;
    }

    public int getChangeToValue() {
        return changeToValue;
    }

    public void setChangeToValue(int changeToValue) {
        this.changeToValue = changeToValue;
    }

    public int getChangedValue() {
        return changedValue;
    }

    public void setChangedValue(int changedValue) {
        this.changedValue = changedValue;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
