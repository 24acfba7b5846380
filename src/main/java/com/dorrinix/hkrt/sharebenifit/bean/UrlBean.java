package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * URL of an uploaded image.
 */
public class UrlBean extends Basebean {

    /**
     * Address of the image as returned; not checked here.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
