package com.dorrinix.hkrt.sharebenifit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One level of areas (provinces, cities or districts), grouped by initial.
 */
public class AreaBean extends Basebean {

    /**
     * Groups of areas, each holding the areas of one initial.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One group of areas.
     */
    public static class ListBeanX {

        /**
         * Neither AreaBean nor ListBeanX is Serializable, so only single ListBean items can go in
         * an Intent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One area; Serializable, as the area picker returns it in an Intent.
         */
        public static class ListBean implements Serializable {

            /**
             * Numeric string; callers parse it as the area id.
             */
            private String code;
            /**
             * ListBean is a static nested class and does not extend Basebean. It has no
             * outer-instance reference, so every field of an area is serialised.
             */
            private String name;
            /**
             * First letter of the name, used for the group headers.
             */
            private String initial;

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

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }
        }
    }
}
