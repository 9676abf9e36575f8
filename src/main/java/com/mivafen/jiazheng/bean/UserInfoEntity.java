/*
 * A plain data holder pairing two lists of icon, title and url entries with four strings for the
 * company name and the app's version, download URL and info text. Every field is public and each
 * getter returns it unchanged, null included.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class UserInfoEntity {

    public List<InfoList> peopleList;
    public List<InfoList> incrementList;
    public String companyName;
    public String appVersion;
    public String appUrl;
    public String appInfo;

    public List<InfoList> getPeopleList() {
        return peopleList;
    }

    public List<InfoList> getIncrementList() {
        return incrementList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppInfo() {
        return appInfo;
    }

    /**
     * One entry of either list: an icon, a title and a url, each kept as a string.
     */
    public static class InfoList {

        public String icon;
        public String title;
        public String url;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
