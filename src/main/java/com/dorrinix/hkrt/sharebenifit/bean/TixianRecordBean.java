/*
 * Holds one page of withdrawal records: a single month summary with a title and a total, and a
 * list of rows, each with an id, a status code and text, type text, bank, date and amount. Both
 * parts are static nested types, so they can be built without an outer instance. Accessors pass
 * references straight through, so the list that was set is the list that is returned.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * One page of withdrawal records with the month total.
 */
public class TixianRecordBean extends Basebean {

    /**
     * Null until setTotalResponse is called.
     */
    private TotalResponseBean totalResponse;
    /**
     * Null, not empty, until set, so check it before iterating.
     */
    private List<ListResponseBean> listResponse;

    public TotalResponseBean getTotalResponse() {
        return totalResponse;
    }

    public void setTotalResponse(TotalResponseBean totalResponse) {
        this.totalResponse = totalResponse;
    }

    public List<ListResponseBean> getListResponse() {
        return listResponse;
    }

    public void setListResponse(List<ListResponseBean> listResponse) {
        this.listResponse = listResponse;
    }

    /**
     * Title and total amount of the month.
     */
    public static class TotalResponseBean {

        private String title;
        /**
         * The month total is text and is set apart from the rows in listResponse; nothing here
         * sums the rows or checks them against it.
         */
        private String totalAmount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * One withdrawal record.
     */
    public static class ListResponseBean {

        private int id;
        /**
         * statusCode and statusDes are set separately, and nothing here keeps the text in step
         * with the code.
         */
        private int statusCode;
        private String statusDes;
        private String typeDes;
        private String bankName;
        private String date;
        /**
         * Row amounts are text, so summing them means parsing each one first.
         */
        private String amount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public void setStatusDes(String statusDes) {
            this.statusDes = statusDes;
        }

        public String getTypeDes() {
            return typeDes;
        }

        public void setTypeDes(String typeDes) {
            this.typeDes = typeDes;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
