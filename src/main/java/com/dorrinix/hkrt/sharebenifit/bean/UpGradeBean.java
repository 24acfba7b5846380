/*
 * Describes the newest app release: version number and name, download URL, release notes and
 * whether the update is forced.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Latest app version and where to download it.
 */
public class UpGradeBean extends Basebean {

    /**
     * versionCode is an int, so it compares as a number, e.g. 12 > 11; versionName is free text.
     */
    private int versionCode;
    private String versionName;
    private String url;
    private String content;
    /**
     * True when the update is forced.
     */
    private boolean constraint;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * False by default, so data without this value means the update is optional.
     */
    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }
}
