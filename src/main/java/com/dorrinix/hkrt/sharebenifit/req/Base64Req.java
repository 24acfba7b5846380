/*
 * Request body that pairs an image file string with a boolean reverse value. Both are set in the
 * constructor and can be changed later through setters.
 */
package com.dorrinix.hkrt.sharebenifit.req;

public class Base64Req {
    private String imgFile;
    private boolean isReverse;

    public Base64Req(String imgFile, boolean isReverse) {

        this.imgFile = imgFile;
        this.isReverse = isReverse;
    }

    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public boolean isIsReverse() {
        return isReverse;
    }

    public void setIsReverse(boolean isReverse) {
        this.isReverse = isReverse;
    }
}
