package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body sending a complaint or suggestion.
 */
public class SuggestReq {
    private String content;

    /**
     * The content is stored as given, with no length or empty check.
     */
    public SuggestReq(String content) {

        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
