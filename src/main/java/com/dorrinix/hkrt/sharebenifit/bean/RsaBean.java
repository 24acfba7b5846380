package com.dorrinix.hkrt.sharebenifit.bean;

/**
 * RSA public key used to encrypt passwords and card data.
 */
public class RsaBean extends Basebean {

    /**
     * Key text as received; this class neither checks nor decodes it.
     */
    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
