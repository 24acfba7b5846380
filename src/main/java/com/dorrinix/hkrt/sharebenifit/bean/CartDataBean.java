package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * One page of the shopping cart.
 */
public class CartDataBean extends Basebean {

    /**
     * Null, not empty, when the answer has no "list".
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One cart line; also the answer to changing its quantity.
     */
    public static class ListBean extends Basebean {
    }
}
