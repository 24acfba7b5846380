/*
 * Standalone type with the same five fields and accessors as QueryInfoBean.TerminalListBean; it
 * does not extend Basebean and shares no type with that class.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class TerminalDetailBean {
    /**
     * Accessed through isSelect and setSelect, so the bean property name is "select"; false until
     * set.
     */
    private boolean isSelect;
    private String activeStatus;
    private String channelName;
    private String organName;
    private String serialNo;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
