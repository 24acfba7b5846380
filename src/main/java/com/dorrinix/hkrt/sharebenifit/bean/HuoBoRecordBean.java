/*
 * Holds one terminal transfer record as four string fields with getters and setters. Unlike most
 * beans here, it does not extend Basebean, so it carries only these fields.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * One terminal transfer record.
 */
public class HuoBoRecordBean {

    private String serialNo;
    private String operationName;
    private String createTime;
    /**
     * Stored as text and not checked against any set of values here.
     */
    private String type;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
