package com.dorrinix.hkrt.sharebenifit.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The delivery addresses of the user.
 */
public class AddressListBean extends Basebean {

    /**
     * Null, not empty, when the answer has no "list".
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One address in the list; also the answer to adding one and to the default-address query,
     * and Serializable, as the address list returns it in an Intent.
     */
    public static class ListBean extends Basebean implements Serializable {

        /**
         * The id is an int here, while CardListBean keeps its id as a string.
         */
        private int id;
        private String receiveName;
        private String mobile;
        /**
         * The full address as one line.
         */
        private String content;
        /**
         * JSON "default", a Java keyword, so the field is named defaultX.
         */
        @SerializedName("default")
        private boolean defaultX;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The getter follows the field name defaultX, not the JSON key.
         */
        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }
    }
}
