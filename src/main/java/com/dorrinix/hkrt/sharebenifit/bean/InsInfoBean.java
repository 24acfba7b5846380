/*
 * Holds basic data of one organisation as plain fields with getters and setters; nothing is
 * derived.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Basic data of one organisation (partner).
 */
public class InsInfoBean extends Basebean {

    /**
     * An int, so it reads 0 when the answer left it out.
     */
    private int sid;
    private String organName;
    /**
     * Kept as text and never parsed into a date here.
     */
    private String registerTime;
    private String mobile;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
