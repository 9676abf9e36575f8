/*
 * Holds a list of FinanceList items, each with a title, remark, msg and mobile as strings. All are
 * read through getters and none are changed here.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class FinanceEntity {

    public List<FinanceList> list;

    public List<FinanceList> getList() {
        return list;
    }

    public static class FinanceList {

        public String title;
        public String remark;
        public String msg;
        public String mobile;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getMsg() {
            return msg;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
