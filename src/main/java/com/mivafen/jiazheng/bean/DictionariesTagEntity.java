/*
 * Holds a list of Tag entries, each an id paired with a value. Both are strings that can only be
 * read through getters.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class DictionariesTagEntity {

    public List<Tag> list;

    public List<Tag> getList() {
        return list;
    }

    public static class Tag {

        public String id;
        public String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
