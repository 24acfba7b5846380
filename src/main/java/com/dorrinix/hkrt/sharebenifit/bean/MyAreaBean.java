package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * Areas grouped under one initial letter.
 */
public class MyAreaBean {

    /**
     * The letter is the key of the group, and every area in list sits under it.
     */
    private String letter;
    /**
     * This is null when the key is absent, so check it before iterating.
     */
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
     * One area; Serializable, as area pickers return it in an Intent. CityActivity returns it to
     * screens that read it as an AreaBean area (NewInsActivity, EditInsInfoActivity), hence the base.
     */
    public static class ListBean extends AreaBean.ListBeanX.ListBean {
    }
}
