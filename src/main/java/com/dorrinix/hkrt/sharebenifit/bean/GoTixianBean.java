package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Answer to a withdrawal: the id of the new withdrawal record.
 */
public class GoTixianBean extends Basebean {

    /**
     * An int, so a missing id reads as 0 rather than null.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
