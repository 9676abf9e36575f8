/*
 * Five strings for a payment request, partner id, prepay id, nonce, timestamp and signature,
 * exposed as public fields and plain getters; the timestamp stays a string.
 */
package com.mivafen.jiazheng.bean;

public class WXPayEntity {

    public String partnerid;
    public String prepayid;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
