/*
 * Serializable pair of a bank sub-branch code and name, as in the sample above. Both are Strings,
 * so a 12-digit code like the sample's keeps every digit instead of overflowing an int.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

import java.io.Serializable;

public class CityBanksBean implements Serializable{


    /**
     * bankSubbranchCode : 105100000017
     * bankSubbranchName : 中国建设银行股份有限公司北京市分行大兴支行
     */

    private String bankSubbranchCode;
    private String bankSubbranchName;

    public String getBankSubbranchCode() {
        return bankSubbranchCode;
    }

    public void setBankSubbranchCode(String bankSubbranchCode) {
        this.bankSubbranchCode = bankSubbranchCode;
    }

    public String getBankSubbranchName() {
        return bankSubbranchName;
    }

    public void setBankSubbranchName(String bankSubbranchName) {
        this.bankSubbranchName = bankSubbranchName;
    }
}
