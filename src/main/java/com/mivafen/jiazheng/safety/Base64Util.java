/*
 * Wraps android.util.Base64 with NO_WRAP, so encoded output has no line breaks.
 */
package com.mivafen.jiazheng.safety;

import android.util.Base64;

/**
 * Base64 (standard alphabet, no line breaks).
 */
public class Base64Util {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
