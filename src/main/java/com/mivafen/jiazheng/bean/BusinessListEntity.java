/*
 * Holds a list of BusinessList items, each with a title, remind time and content. remindTime is
 * text, so it must be parsed before any date arithmetic.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class BusinessListEntity {

    public List<BusinessList> list;

    public List<BusinessList> getList() {
        return list;
    }

    public static class BusinessList {

        public String title;
        public String remindTime;
        public String content;

        public String getTitle() {
            return title;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public String getContent() {
            return content;
        }
    }
}
