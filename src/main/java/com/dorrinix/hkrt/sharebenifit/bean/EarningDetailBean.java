/*
 * Holds four summary amounts (activity, benefit, return and total) plus a per-date list, whose
 * nested bean repeats the same four amounts along with a date. Every value is a String, so the
 * text is kept exactly as sent, and the caller has to parse it for any sums or comparisons. The
 * class does not derive totalAmount from the other three, and it does not compare the summary with
 * the list rows.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * 收益明细
 */

public class EarningDetailBean extends Basebean {


    /**
     * activityAmount : String
     * benefitAmount : String
     * returnAmount : String
     * totalAmount : String #总收益额
     * incomeDetailLists : [{"activityAmount":"String","benefitAmount":"String","date":"String","returnAmount":"String","totalAmount":"String"}]
     */

    private String activityAmount;
    private String benefitAmount;
    private String returnAmount;
    private String totalAmount;
    /**
     * Null if the response has no list; each element is one dated row.
     */
    private List<IncomeDetailListsBean> incomeDetailLists;

    public String getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(String activityAmount) {
        this.activityAmount = activityAmount;
    }

    public String getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(String benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<IncomeDetailListsBean> getIncomeDetailLists() {
        return incomeDetailLists;
    }

    public void setIncomeDetailLists(List<IncomeDetailListsBean> incomeDetailLists) {
        this.incomeDetailLists = incomeDetailLists;
    }

    /**
     * Static nested class mapped once per list element; it has the same four amount fields as the
     * outer bean plus date.
     */
    public static class IncomeDetailListsBean {
        /**
         * activityAmount : String
         * benefitAmount : String
         * date : String
         * returnAmount : String
         * totalAmount : String
         */

        private String activityAmount;
        private String benefitAmount;
        /**
         * Date is kept as plain text, and no format is enforced here, so ordering or parsing it is
         * up to the caller.
         */
        private String date;
        private String returnAmount;
        private String totalAmount;

        public String getActivityAmount() {
            return activityAmount;
        }

        public void setActivityAmount(String activityAmount) {
            this.activityAmount = activityAmount;
        }

        public String getBenefitAmount() {
            return benefitAmount;
        }

        public void setBenefitAmount(String benefitAmount) {
            this.benefitAmount = benefitAmount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
