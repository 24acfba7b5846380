package com.dorrinix.hkrt.sharebenifit.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The requested dictionaries wrapped in one body. The server sends the list of dictionaries itself
 * (as the List of Dict callers read it); {@link ListAnswer} puts it into this wrapper's list.
 */
@JsonAdapter(DictBean.ListAnswer.class)
public class DictBean extends Basebean {

    /**
     * Gson never fills this field by its name. The JsonAdapter annotation hands the whole body to
     * ListAnswer, which sets it, so renaming the field changes nothing on the wire.
     */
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

    /**
     * Reads the list of dictionaries of the answer into a DictBean.
     */
    public static class ListAnswer implements JsonDeserializer<DictBean> {

        /**
         * The body is a JSON array, and default object mapping cannot read an array into a class.
         * A new bean is made and only its list is set, so fields inherited from Basebean stay at
         * their defaults.
         */
        @Override
        public DictBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            DictBean bean = new DictBean();
            // The anonymous TypeToken keeps List<ListBeanX> at runtime. With a raw List, Gson
            // would build generic maps, and later casts to ListBeanX would fail.
            bean.setList(context.<List<ListBeanX>>deserialize(json, new TypeToken<List<ListBeanX>>() {
            }.getType()));
            return bean;
        }
    }
}
