/*
 * Holds certificate rows in the nested class Blacklist, which shares only its simple name with
 * BlacklistEntity.Blacklist. Each row has staff number and name, creation time, picture, org name,
 * category, level and two status strings.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class CertificatelistEntity {

    public List<Blacklist> list;

    public List<Blacklist> getList() {
        return list;
    }

    public static class Blacklist {

        public String staffNo;
        public String staffName;
        public String createTime;
        public String certPic;
        public String orgName;
        public String categoryName;
        public String levelName;
        /**
         * statusName and status are independent strings, and nothing here derives one from the
         * other or keeps them matched.
         */
        public String statusName;
        public String status;

        public String getStaffNo() {
            return staffNo;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCertPic() {
            return certPic;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatus() {
            return status;
        }
    }
}
