package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Payment form of a submitted order, shown in the pay web page.
 */
public class SubOrderBean extends Basebean {

    /**
     * Form markup kept as it is received; nothing here checks or changes it.
     */
    private String formText;

    public String getFormText() {
        return formText;
    }

    public void setFormText(String formText) {
        this.formText = formText;
    }
}
