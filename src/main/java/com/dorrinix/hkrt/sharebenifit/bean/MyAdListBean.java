/*
 * Holds one home-banner advertisement as four string fields. It does not extend Basebean and has
 * the same fields as HomeBean.AdListBean, though the two types are unrelated.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * One advertisement of the home banner.
 */
public class MyAdListBean {

    private String title;
    private String content;
    private String imgUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
