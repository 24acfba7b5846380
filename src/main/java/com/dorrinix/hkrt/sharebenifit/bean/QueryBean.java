/*
 * Holds one row of the terminal list: serial number, model, activity name and activation status,
 * all as text that the accessors store and return unchanged.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * One terminal in the terminal list.
 */
public class QueryBean {

    private String serialNo;
    private String model;
    private String activityName;
    /**
     * The status is text, not a boolean, so callers compare its value instead of testing a flag.
     */
    private String activeStatus;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }
}
