/*
 * Holds a list of Dictionaries entries, each with an id, a name and a picture URL as strings. This
 * class is separate from DictionariesTypeEntity.Dictionaries, which has value and code.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class CertificateMechanismEntity {

    public List<Dictionaries> list;

    public List<Dictionaries> getList() {
        return list;
    }

    public static class Dictionaries {

        public String id;
        public String name;
        public String picUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
