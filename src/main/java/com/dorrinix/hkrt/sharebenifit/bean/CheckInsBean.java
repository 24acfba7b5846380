/*
 * Response bean that adds one isExist flag to Basebean; as a primitive, it reads false unless set.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class CheckInsBean extends Basebean {



    /**
     * isExist : false
     */

    private boolean isExist;


    public boolean isIsExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }
}
