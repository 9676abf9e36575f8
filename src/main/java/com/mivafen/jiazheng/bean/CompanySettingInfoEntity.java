/*
 * Two string fields, the admin user's mobile and an icon, each read through a getter.
 */
package com.mivafen.jiazheng.bean;

public class CompanySettingInfoEntity {

    public String adminUserMobile;
    public String icon;

    public String getAdminUserMobile() {
        return adminUserMobile;
    }

    public String getIcon() {
        return icon;
    }
}
