package com.mivafen.jiazheng.safety;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (DESede, ECB, PKCS5 padding).
 */
public class Des3 {

    /**
     * Encrypts data with key (its first 24 bytes are the DESede key) and returns the cipher text
     * in Base64.
     */
    public static String encode(String key, String data) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return new String(Base64Util.encode(encrypted), StandardCharsets.UTF_8);
    }
}
