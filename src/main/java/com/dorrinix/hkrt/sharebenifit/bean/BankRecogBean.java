package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * Bank card read from a photo: the stored image url, card number and bank.
 */
public class BankRecogBean extends Basebean {

    /**
     * The stored image address, not a local file path.
     */
    private String url;
    private String cardNo;
    private String bankName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
