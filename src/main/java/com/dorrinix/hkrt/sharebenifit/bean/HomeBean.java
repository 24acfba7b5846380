/*
 * Carries everything the home page shows in one answer: income figures as strings, page urls, two
 * flags, and two lists of nested banner and notice types. Each member is a plain field with a
 * getter and a setter. Nothing is computed, so the screens decide how each value is formatted or
 * whether it is shown.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.util.List;

/**
 * Home page data: income figures, activity banners, notices and settings urls.
 */
public class HomeBean extends Basebean {

    /**
     * The three income figures stay as text; a caller that needs to add or compare them must parse
     * them first.
     */
    private String incomeAmount;
    private String transBenefit;
    private String returnAmount;
    /**
     * The urls are stored exactly as sent, and nothing here checks them; a null means the answer
     * did not carry that url.
     */
    private String incomeUrl;
    private String managerSettingDefUrl;
    private String managerSettingDefEditUrl;
    /**
     * A primitive boolean, so a missing value reads as false, the same as "no new message".
     */
    private boolean hasNewMessage;
    /**
     * The getter is isIsRealAuth, as the JSON name already starts with "is".
     */
    private boolean isRealAuth;
    /**
     * Both lists are null, not empty, when absent from the answer, so a caller must check them
     * before iterating.
     */
    private List<ActivityListBean> activityList;
    private List<AdListBean> adList;

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getTransBenefit() {
        return transBenefit;
    }

    public void setTransBenefit(String transBenefit) {
        this.transBenefit = transBenefit;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getIncomeUrl() {
        return incomeUrl;
    }

    public void setIncomeUrl(String incomeUrl) {
        this.incomeUrl = incomeUrl;
    }

    public String getManagerSettingDefUrl() {
        return managerSettingDefUrl;
    }

    public void setManagerSettingDefUrl(String managerSettingDefUrl) {
        this.managerSettingDefUrl = managerSettingDefUrl;
    }

    public String getManagerSettingDefEditUrl() {
        return managerSettingDefEditUrl;
    }

    public void setManagerSettingDefEditUrl(String managerSettingDefEditUrl) {
        this.managerSettingDefEditUrl = managerSettingDefEditUrl;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public boolean isIsRealAuth() {
        return isRealAuth;
    }

    public void setIsRealAuth(boolean isRealAuth) {
        this.isRealAuth = isRealAuth;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    /**
     * An activity banner: image, and a link or html content.
     */
    public static class ActivityListBean {

        /**
         * Holds a banner that carries both a link and content. Which of the two a screen uses is
         * not decided here; the fields are independent, and either may be null.
         */
        private String imgUrl;
        private String linkUrl;
        private String content;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * A notice: title, html content, and optional link and image.
     */
    public static class AdListBean {

        /**
         * Has the same four fields as MyAdListBean but is a separate type with no shared base.
         * Moving a notice between the two therefore means copying it field by field.
         */
        private String title;
        private String content;
        private String imgUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
