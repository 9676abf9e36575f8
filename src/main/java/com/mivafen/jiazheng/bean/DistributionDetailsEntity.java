/*
 * Three string fields, num, actAmount and cash, each with a getter. The numbers stay text until
 * parsed.
 */
package com.mivafen.jiazheng.bean;

public class DistributionDetailsEntity {

    public String num;
    public String actAmount;
    public String cash;

    public String getNum() {
        return num;
    }

    public String getActAmount() {
        return actAmount;
    }

    public String getCash() {
        return cash;
    }
}
