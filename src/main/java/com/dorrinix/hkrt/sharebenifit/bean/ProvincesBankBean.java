package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * Region names (province, city or area) grouped under one initial letter.
 */
public class ProvincesBankBean {

    private String letter;
    /**
     * Names under the letter; null until set, and the getter returns this same list, not a copy.
     */
    private List<String> list;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
