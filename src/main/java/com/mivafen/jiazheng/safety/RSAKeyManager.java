package com.mivafen.jiazheng.safety;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;

/**
 * The app's own RSA key pair (2048 bits), generated at first use and kept in memory for the
 * life of the process.
 */
public class RSAKeyManager {

    private static RSAKeyManager sInstance;

    private final KeyPair keyPair;

    private RSAKeyManager() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized RSAKeyManager getInstance() {
        if (sInstance == null) {
            sInstance = new RSAKeyManager();
        }
        return sInstance;
    }

    public RSAPrivateKey getPrivateKey() {
        return (RSAPrivateKey) keyPair.getPrivate();
    }
}
