/*
 * Wraps accountList, a list of AccountList rows that stays null until assigned and is returned
 * directly by its getter. Each row holds nine String fields with getters only, so values come from
 * direct field assignment.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class StaffListInfoEntity {

    public List<AccountList> accountList;

    public List<AccountList> getAccountList() {
        return accountList;
    }

    public static class AccountList {

        /**
         * Each row carries id and userId as separate Strings, and likewise name and realName;
         * nothing here relates one value of a pair to the other.
         */
        public String id;
        public String userId;
        public String name;
        public String realName;
        public String title;
        public String mobile;
        public String status;
        public String pwd;
        public String isUpdatePwd;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getRealName() {
            return realName;
        }

        public String getTitle() {
            return title;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getPwd() {
            return pwd;
        }

        public String getIsUpdatePwd() {
            return isUpdatePwd;
        }
    }
}
