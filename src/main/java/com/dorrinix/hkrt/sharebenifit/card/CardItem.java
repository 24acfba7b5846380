/*
 * Holder for one card's title, main text and secondary text; the no-argument constructor leaves
 * all three null.
 */
package com.dorrinix.hkrt.sharebenifit.card;

public class CardItem {

    private String mTitleResource;
    private String mTextResource;
    private String mTextResource1;

    public String getTextResource() {
        return mTextResource;
    }

    public void setTextResource(String mTextResource) {
        this.mTextResource = mTextResource;
    }

    public CardItem() {

    }

    /**
     * Arguments are taken in the order title, main text, secondary text.
     */
    public CardItem(String title,String text,String text1) {
        mTitleResource = title;
        mTextResource = text;
        mTextResource1 = text1;
    }

    /**
     * Reads the same field as getTextResource.
     */
    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }

    public String getTextResource1() {
        return mTextResource1;
    }

    public void setTextResource1(String mTextResource1) {
        this.mTextResource1 = mTextResource1;
    }
}
