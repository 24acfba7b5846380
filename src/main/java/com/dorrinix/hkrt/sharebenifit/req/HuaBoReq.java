/*
 * Request body carrying an organ id and a serialNos string, both given at construction.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class HuaBoReq {
    private int organId;
    /**
     * A single String despite the plural name; the caller decides how several numbers are joined
     * into it.
     */
    private String serialNos;

    public HuaBoReq(int organId, String serialNos) {

        this.organId = organId;
        this.serialNos = serialNos;
    }

    public int getOrganId() {
        return organId;
    }

    public void setOrganId(int organId) {
        this.organId = organId;
    }

    public String getSerialNos() {
        return serialNos;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }
}
