/*
 * Holds a list of HouseChangeList entries, each recording who created it, its content and its
 * creation time. All three are strings read through getters.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class HouseChangeListEntity {

    public List<HouseChangeList> list;

    public List<HouseChangeList> getList() {
        return list;
    }

    public static class HouseChangeList {

        public String createUserName;
        public String content;
        public String createTime;

        public String getCreateUserName() {
            return createUserName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
