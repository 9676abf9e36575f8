/*
 * Holds a list of Dictionaries entries pairing a value with a code. Both are strings with getters
 * and setters, so entries can be built or edited in code as well as read.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class DictionariesTypeEntity {

    public List<Dictionaries> list;

    public List<Dictionaries> getList() {
        return list;
    }

    public static class Dictionaries {

        public String value;
        public String code;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
