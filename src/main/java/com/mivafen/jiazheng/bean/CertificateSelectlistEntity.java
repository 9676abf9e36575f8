/*
 * Holds a two-level list. Each CertificateSelectlist has an id, a name and its own levelList, and
 * each LevelList entry again has just an id and a name.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class CertificateSelectlistEntity {

    public List<CertificateSelectlist> list;

    public List<CertificateSelectlist> getList() {
        return list;
    }

    public static class CertificateSelectlist {

        public String id;
        public String name;
        /**
         * Null when no levels were filled in for an entry, so check it before iterating. The outer
         * list can be null as well.
         */
        public List<LevelList> levelList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<LevelList> getLevelList() {
            return levelList;
        }

        public static class LevelList {

            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
