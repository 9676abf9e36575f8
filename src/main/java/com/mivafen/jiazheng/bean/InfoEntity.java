/*
 * Wraps one InfoIdCardEntity in the field info; the only constructor requires it, though null is
 * accepted.
 */
package com.mivafen.jiazheng.bean;

public class InfoEntity {
    public InfoIdCardEntity info;

    public InfoEntity(InfoIdCardEntity info) {
        this.info = info;
    }

    public InfoIdCardEntity getInfo() {
        return info;
    }

    public void setInfo(InfoIdCardEntity info) {
        this.info = info;
    }
}
