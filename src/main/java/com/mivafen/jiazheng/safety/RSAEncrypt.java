package com.mivafen.jiazheng.safety;

import java.security.Key;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5 padding) helpers.
 */
public class RSAEncrypt {

    /**
     * A public key from its Base64 X.509 (SubjectPublicKeyInfo) form.
     */
    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        byte[] encoded = Base64Util.decode(publicKeyStr);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * Decrypts data with a private or a public key.
     */
    public static byte[] decrypt(Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
