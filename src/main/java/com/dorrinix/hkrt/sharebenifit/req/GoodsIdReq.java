package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body adding one goods item to the cart.
 */
public class GoodsIdReq {
    private int goodsId;

    /**
     * The id is stored as given, and nothing rejects zero or negative ids.
     */
    public GoodsIdReq(int goodsId) {

        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
