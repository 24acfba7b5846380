package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body loading one message by id and type.
 */
public class MesReq {
    private int id;
    private String type;

    /**
     * The screens pass the message id and its type, through MesPresenter's parameters named type
     * and mobile.
     */
    public MesReq(int id, String type) {

        // The id is an int and the type is a string, so their order cannot be swapped by mistake.
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
