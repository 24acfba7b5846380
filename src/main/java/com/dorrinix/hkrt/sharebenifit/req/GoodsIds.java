package com.dorrinix.hkrt.sharebenifit.req;

import java.util.List;

/**
 * Request body deleting goods from the cart by id.
 */
public class GoodsIds {
    /**
     * This is null until set, and the setter keeps the caller's list itself rather than a copy.
     */
    private List<Integer> goodsIds;

    public List<Integer> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<Integer> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
