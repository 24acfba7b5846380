package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * The requested dictionaries wrapped in one body.
 */
public class DictBean extends Basebean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One named dictionary (e.g. "dict_channel") and its entries.
     */
    public static class ListBeanX {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry: a code, its display text and a selection flag.
         */
        public static class ListBean {

            private String code;
            private String codeDesc;
            /**
             * Set on the client by the pickers, not sent by the server.
             */
            private boolean select;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCodeDesc() {
                return codeDesc;
            }

            public void setCodeDesc(String codeDesc) {
                this.codeDesc = codeDesc;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
