package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body naming one record by id.
 */
public class IdReq {
    private int id;

    /**
     * The id is stored as given, and nothing rejects zero or negative ids.
     */
    public IdReq(int id) {

        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
