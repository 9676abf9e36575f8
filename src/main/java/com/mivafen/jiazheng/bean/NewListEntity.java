/*
 * Wraps a list of NewList rows, which getList returns directly, or null when no list has been
 * assigned. Each row holds six String fields read through getters.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class NewListEntity {

    public List<NewList> list;

    public List<NewList> getList() {
        return list;
    }

    public static class NewList {

        public String coverUrl;
        public String title;
        public String tag;
        public String createTime;
        /**
         * The field and its getter getIs_charge both keep the underscore, so callers must use
         * those exact names.
         */
        public String is_charge;
        public String url;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIs_charge() {
            return is_charge;
        }

        public String getUrl() {
            return url;
        }
    }
}
