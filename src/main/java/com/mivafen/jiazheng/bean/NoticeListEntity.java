/*
 * Wraps a list of NoticeList rows that stays null until assigned. Each row has four String fields;
 * isRead is a String rather than a boolean, so no true or false form is enforced here.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class NoticeListEntity {

    public List<NoticeList> list;

    public List<NoticeList> getList() {
        return list;
    }

    public static class NoticeList {

        public String id;
        public String content;
        public String createTime;
        public String isRead;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsRead() {
            return isRead;
        }
    }
}
