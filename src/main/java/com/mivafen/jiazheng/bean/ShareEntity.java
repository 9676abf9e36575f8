/*
 * Holds one String url, null until assigned and read through getUrl.
 */
package com.mivafen.jiazheng.bean;

public class ShareEntity {

    public String url;

    public String getUrl() {
        return url;
    }
}
