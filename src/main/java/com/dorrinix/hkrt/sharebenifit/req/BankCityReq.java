package com.dorrinix.hkrt.sharebenifit.req;

/**
 * Request body listing bank cities of a province or bank areas of a city.
 */
public class BankCityReq {
    /**
     * One body serves two lookups: set province to list its cities, or city to list its areas. The
     * field left unset goes out as null.
     */
    private String city;
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
