/*
 * Builds the encrypted and signed parts of an API request and decodes encrypted replies. Request
 * parameters become a query string, which is 3DES-encrypted and then Base64 encoded. The 3DES key
 * is the MD5 of the app key joined with the stored "secretKey" preference. newHeaders adds a
 * seconds timestamp, eight random digits and the stored session id, then signs them together with
 * that encoded data. Replies are Base64 decoded, then run through RSA twice: first with the client
 * private key, then with the server public key.
 */
package com.mivafen.jiazheng.networkUtils;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.safety.Base64Util;
import com.mivafen.jiazheng.safety.Des3;
import com.mivafen.jiazheng.safety.MD5;
import com.mivafen.jiazheng.safety.RSAEncrypt;
import com.mivafen.jiazheng.safety.RSAKeyManager;
import com.mivafen.jiazheng.safety.URLParameterUtils;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 构建网络请求数据
 */

public class RequestDataBuilder {

    private static String APP_KEY = "YOUR_APP_KEY";

    private static final String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCH8vvb0YGmBWCz9KIgRQ/kmyDJqggdNB4K5VYpLifvbbtCLsseCRwB03FwqwqGUCJ4QCJP9dxWXTqD1CtKqPmqV81ijxwRlqs5YxIno0sOzuJeNTNWcfzBRvK0iBik72ygt8wMz0xvu1kWG2gC2V5S2bMR/7sUcSaix4kMsguzDQIDAQAB";

    //产生 secretKey
    public static String produceSecretKey() {
        // The stored secret is read on every call, so the derived key follows any change to the
        // preference.
        String secretkey = SPUtils.get("secretKey", "");
        return MD5.md5(APP_KEY + secretkey);
    }

    //解密方法
    //1.base64解密  2.私钥解密  3.公钥解密
    public static String decrypt(String encrypt_data) {
        // Returns null if any step throws, such as bad Base64 or a key mismatch, so callers must
        // check for null. The result bytes become text in the platform default charset.
        try {
            RSAPublicKey publicKey = RSAEncrypt.loadPublicKeyByStr(SERVER_PUBLIC_KEY);
            RSAPrivateKey privateKey = RSAKeyManager.getInstance().getPrivateKey();
            byte[] decoded = Base64Util.decode(encrypt_data);
            byte[] publicKeyData = RSAEncrypt.decrypt(privateKey, decoded);
            byte[] decrypt = RSAEncrypt.decrypt(publicKey, publicKeyData);
            return new String(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //加密数据
    public static String encodeData(Map<String, Object> params) {
        // Returns null if encryption throws. The 3DES result string is turned back into
        // default-charset bytes before Base64 encoding.
        String requestData = URLParameterUtils.parseMapToQueryString(params);//将map转为字符串
        try {
            String secretKey = produceSecretKey();
            //以3DES方式加密,以 secretKey 为密钥
            byte[] buffer = Des3.encode(secretKey, requestData).getBytes();
            byte[] encode = Base64Util.encode(buffer);
            return new String(encode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //加入公用参数

    /**
     * 公参
     *
     * @return 参数
     */
    public static Map<String, Object> newBaseParams() {
        Map<String, Object> baseMap = new HashMap<>();
        baseMap.put("appversion", 29);
        baseMap.put("iversion", 2);
        return baseMap;
    }

    /**
     * 新建请求头
     *
     * @param map 参数
     * @return 请求头
     */
    public static Map<String, String> newHeaders(Map<String, Object> map) {
        Map<String, String> headers = new HashMap<>();
        // Whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        headers.put("timestamp", (System.currentTimeMillis() / 1000) + "");
        headers.put("random", getRand(8));
        String sessionId = SPUtils.get("sessionId", "");
        if (sessionId != null) {
            headers.put("sessionid", sessionId);
        }
        try {
            // encodeData runs here on the same map, so the request body must be encoded from
            // identical parameters for the sign to match. If signing throws, the headers go out
            // without a sign.
            headers.put("sign" , newSign(headers , encodeData(map)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }

    /**
     * Works on a copy, so the caller's headers stay unchanged. Any existing sign is removed so it
     * is never part of its own input. The sorted string of the map is then MD5-hashed.
     */
    private static String newSign(final Map<String, String> headers, final String data) {
        Map<String, String> map = new HashMap<>();
        map.putAll(headers);
        //添加data
        map.put("data", data);
        //添加secretKey
        map.put("secretkey", produceSecretKey());
        //删除sign字段
        map.remove("sign");
        //签名拼接
        String sign = CryptoUtils.changeMapToSortedString(map);
        return MD5.md5(sign);
    }

    /**
     * 取得随机数:数字随机数
     *
     * @param digit 随机数的位数
     * @return String:字符串
     */
    public static String getRand(int digit) {
        // A count of zero or less gives an empty string.
        if (digit <= 0) {
            return "";
        }
        Random rand = new Random();
        StringBuilder str = new StringBuilder();
        int r = 0;
        // Each position is an independent digit from 0 to 9, so leading zeros are kept, e.g.
        // getRand(8) may return "03918274".
        for (int i = 0; i < digit; i++) {
            r = rand.nextInt(10);
            str.append(r);
        }
        return str.toString();
    }

}
