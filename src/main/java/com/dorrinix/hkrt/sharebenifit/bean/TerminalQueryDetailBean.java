/*
 * Holds three strings, kName, key and vDes, on top of Basebean; the accessors getkName, setkName,
 * getvDes and setvDes keep the lowercase letter after get or set rather than capitalizing it.
 */
package com.dorrinix.hkrt.sharebenifit.bean;

public class TerminalQueryDetailBean extends Basebean {

    private String kName;
    private String key;
    private String vDes;

    public String getkName() {
        return kName;
    }

    public void setkName(String kName) {
        this.kName = kName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getvDes() {
        return vDes;
    }

    public void setvDes(String vDes) {
        this.vDes = vDes;
    }
}
