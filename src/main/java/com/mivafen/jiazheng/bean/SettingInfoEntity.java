/*
 * Holds six String fields with getters only; address, city, province and addressPosition are
 * independent values, so nothing here keeps the city or province in line with the address.
 */
package com.mivafen.jiazheng.bean;

public class SettingInfoEntity {

    public String headImg;
    public String name;
    public String address;
    public String city;
    public String province;
    public String addressPosition;

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getAddressPosition() {
        return addressPosition;
    }
}
