package com.dorrinix.hkrt.sharebenifit.bean;

import java.io.Serializable;

/**
 * A titled HTML document (rules, agreements); Serializable, as it is passed in an Intent.
 */
public class XuZhiBean extends Basebean implements Serializable {

    /**
     * Title shown with the document.
     */
    private String title;
    /**
     * HTML kept as a string; as it travels in an Intent, a long document adds to that Intent's
     * size.
     */
    private String content;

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
}
