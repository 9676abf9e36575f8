/*
 * Wraps a list of TypeList pairs under typeList, which stays null until assigned. Each pair holds
 * a String code and value, and both fields have setters as well as getters.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class NoticeTypeEntity {

    public List<TypeList> typeList;

    public List<TypeList> getTypeList() {
        return typeList;
    }

    public static class TypeList {

        public String code;
        public String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
