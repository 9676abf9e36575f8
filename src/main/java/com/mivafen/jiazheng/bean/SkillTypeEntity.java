/*
 * Wraps a list of Skill id and value pairs that stays null until assigned; Skill has setters for
 * both fields, and nothing here rejects duplicate ids.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class SkillTypeEntity {

    public List<Skill> list;

    public List<Skill> getList() {
        return list;
    }

    public static class Skill {

        public String id;
        public String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
