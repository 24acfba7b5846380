package com.dorrinix.hkrt.sharebenifit.req;

import java.util.List;

/**
 * Request body asking for the entries of one or more dictionary types.
 */
public class ZiReq {
    private List<String> dictTypes;

    public List<String> getDictTypes() {
        return dictTypes;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through.
     */
    public void setDictTypes(List<String> dictTypes) {
        this.dictTypes = dictTypes;
    }
}
