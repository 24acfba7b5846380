package com.dorrinix.hkrt.sharebenifit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Areas grouped under one initial letter.
 */
public class MyAreaBean {

    private String letter;
    private List<ListBean> list;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One area; Serializable, as area pickers return it in an Intent.
     */
    public static class ListBean implements Serializable {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
