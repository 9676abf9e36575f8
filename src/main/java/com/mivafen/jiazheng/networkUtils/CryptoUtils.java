package com.mivafen.jiazheng.networkUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Text forms used when signing a request.
 */
public class CryptoUtils {

    /**
     * The entries sorted by key as "key1=value1&key2=value2"; entries without a value are left
     * out.
     */
    public static String changeMapToSortedString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
