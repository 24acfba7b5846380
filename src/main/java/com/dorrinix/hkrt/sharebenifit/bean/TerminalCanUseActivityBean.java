/*
 * Adds an actItemId and a depositAmount string to Basebean.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class TerminalCanUseActivityBean extends Basebean {

    /**
     * Boxed Integer, so it is null when never set rather than 0; unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer actItemId;
    private String depositAmount;

    public Integer getActItemId() {
        return actItemId;
    }

    public void setActItemId(Integer actItemId) {
        this.actItemId = actItemId;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }
}
