/*
 * Holds two lists: a flat recommendList of RecommendList rows, and a serviceTypeList whose entries
 * each carry a title and a nested itemList. Neither top-level list nor any itemList has an
 * initializer, so any of them can be null until assigned. RecommendList and ItemList share the
 * fields id, title and typeName, but only ItemList has setters.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class OccupationTypeEntity {

    public List<RecommendList> recommendList;
    public List<ServiceTypeList> serviceTypeList;

    public List<RecommendList> getRecommendList() {
        return recommendList;
    }

    public List<ServiceTypeList> getServiceTypeList() {
        return serviceTypeList;
    }

    public static class RecommendList {

        public String id;
        public String typeName;
        public String title;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ServiceTypeList {

        public String title;
        public List<ItemList> itemList;

        public String getTitle() {
            return title;
        }

        public List<ItemList> getItemList() {
            return itemList;
        }

        /**
         * A separate type from RecommendList despite having the same three fields, so one cannot
         * be used where the other is expected without copying each field.
         */
        public static class ItemList {

            public String id;
            public String title;
            public String typeName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
