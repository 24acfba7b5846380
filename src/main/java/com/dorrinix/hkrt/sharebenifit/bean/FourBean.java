/*
 * Holds a user's profile and wallet state: identity and contact fields, level and organisation
 * names, several URLs, balance amounts as Strings, and a few flags. Most flags are primitives that
 * read false when unset. backCardAuth is a Boolean wrapper and can also be null.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class FourBean extends Basebean {

    /**
     * isHavePwd : false
     * balance : 100
     * hasNewMessage : false
     * isRealAuth : false #是否是实名认证
     */


    private String userName;
    private String mobile;
    private String levelIcon;
    private String walletUrl;
    /**
     * Amounts such as this one, auditBalance and balance are text, so callers parse them before
     * comparing or adding.
     */
    private String canWithdrawBalance;
    private String auditBalance;//审核通过的金额
    private String balance;//总收益
    /**
     * A primitive, so an unset value reads as false and cannot be told apart from an explicit
     * false.
     */
    private boolean hasNewMessage;
    private String headImgUrl;
    private String idCard;
    private String idCode;
    private String levelName;
    private String myCs;
    private String myPolicy;
    private String organName;
    private String parentMobile;
    private String strCopyRight;
    /**
     * The getter is isRealAuth() and the setter setRealAuth(), so under bean naming the property
     * is "realAuth" even though the field is isRealAuth.
     */
    private boolean isRealAuth;
    /**
     * Named the same way as isRealAuth; the accessors are isHavePwd() and setHavePwd().
     */
    private boolean isHavePwd;
    /**
     * A Boolean wrapper, unlike the other flags, so null can mean "not sent", separate from true
     * or false.
     */
    private Boolean backCardAuth;
    private String email;


    public boolean isHavePwd() {
        return isHavePwd;
    }

    public void setHavePwd(boolean havePwd) {
        isHavePwd = havePwd;
    }

    public String getMyPolicy() {
        return myPolicy;
    }

    public void setMyPolicy(String myPolicy) {
        this.myPolicy = myPolicy;
    }

    public String getWalletUrl() {
        return walletUrl;
    }

    public void setWalletUrl(String walletUrl) {
        this.walletUrl = walletUrl;
    }

    public String getStrCopyRight() {
        return strCopyRight;
    }

    public void setStrCopyRight(String strCopyRight) {
        this.strCopyRight = strCopyRight;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public boolean isRealAuth() {
        return isRealAuth;
    }

    public void setRealAuth(boolean realAuth) {
        isRealAuth = realAuth;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(String canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public String getAuditBalance() {
        return auditBalance;
    }

    public void setAuditBalance(String auditBalance) {
        this.auditBalance = auditBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMyCs() {
        return myCs;
    }

    public void setMyCs(String myCs) {
        this.myCs = myCs;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the wrapper unchanged. Using it directly in a condition such as if
     * (bean.isBackCardAuth()) throws NullPointerException when the value was never set.
     */
    public Boolean isBackCardAuth() {
        return backCardAuth;
    }

    public void setBackCardAuth(Boolean backCardAuth) {
        this.backCardAuth = backCardAuth;
    }
}
