/*
 * Holds organName, organNum and an int sid on top of Basebean, and is Serializable; no
 * serialVersionUID is declared, so the JVM derives one from the class shape.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.io.Serializable;

public class QueInsBean extends Basebean implements Serializable {

    private String organName;
    private String organNum;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from absence.
     */
    private int sid;

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganNum() {
        return organNum;
    }

    public void setOrganNum(String organNum) {
        this.organNum = organNum;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }


}
