package com.dorrinix.hkrt.sharebenifit.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of sensitive fields with the public key the server sends.
 */
public class RSAUtils {

    /**
     * Reads a Base64 X.509 (SubjectPublicKeyInfo) RSA public key.
     */
    public static PublicKey loadPublicKey(String publicKey) throws Exception {
        byte[] der = Base64.decode(publicKey, Base64.DEFAULT);
        // The text must be the bare Base64 body, without PEM header lines.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * Encrypts data with RSA/ECB/PKCS1Padding; the data must fit one block (key size - 11 bytes).
     */
    public static byte[] encryptDataPublic(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A 2048-bit key takes at most 245 bytes, and longer data makes doFinal throw. Output
        // differs on every call because the padding is random.
        return cipher.doFinal(data);
    }
}
