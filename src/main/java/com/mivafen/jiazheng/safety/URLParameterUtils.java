/*
 * Joins a parameter map into one query string, encoding each key and value as UTF-8 form data, so
 * spaces become "+".
 */
package com.mivafen.jiazheng.safety;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Query-string form of request parameters.
 */
public class URLParameterUtils {

    /**
     * "key1=value1&key2=value2", keys and values URL-encoded (UTF-8); a null value is sent as "".
     */
    public static String parseMapToQueryString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Pairs come out in the map's own iteration order; no sorting happens here.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Adds "&" only between pairs, so an empty map yields "".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                Object value = entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not an expected path.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
