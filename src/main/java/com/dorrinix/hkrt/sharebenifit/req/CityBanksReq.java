package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Paged branch bank search within a bank and city.
 */
public class CityBanksReq {
    private String bankName;
    private String city;
    private String keyWords;
    private int page;
    private int pageSize;

    /**
     * BBankActivity passes bank name, city, key words, page and page size in this order, through
     * BBankPresenter's parameters named provinceId, cityId, bankName, pageNo, pageSize.
     */
    public CityBanksReq(String bankName, String city, String keyWords, int page, int pageSize) {

        // Three Strings (bankName, city, keyWords) come first, then two ints. A swap within either
        // group compiles, so go strictly by position.
        this.bankName = bankName;
        this.city = city;
        this.keyWords = keyWords;
        this.page = page;
        this.pageSize = pageSize;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
