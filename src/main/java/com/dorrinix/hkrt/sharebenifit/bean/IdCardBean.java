/*
 * Holds an ID card read from a photo: the person's name and number, the validity dates, and the
 * url of the stored image. It is a plain holder with no checks.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * ID card read from a photo: name and number (front), validity (back), image url.
 */
public class IdCardBean extends Basebean {

    private String name;
    private String code;
    /**
     * Both dates stay as the strings received. Nothing here parses them or checks that beginDate
     * comes before endDate.
     */
    private String beginDate;
    private String endDate;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
