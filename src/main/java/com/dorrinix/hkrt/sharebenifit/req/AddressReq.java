package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body loading one address by id.
 */
public class AddressReq {
    /**
     * The address id is an int, the same type AddAddressReq uses.
     */
    private int id;

    public AddressReq(int id) {

        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
