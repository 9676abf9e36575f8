/*
 * Wraps a list of VisitorList records. The list field has no initializer, so getList returns null
 * until a list is assigned, and the getter returns the stored list itself. Each VisitorList is a
 * flat row of thirteen String fields with getters only.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class MatchmakingListEntity {

    public List<VisitorList> list;

    public List<VisitorList> getList() {
        return list;
    }

    /**
     * A row type distinct from HouseResumeEntity.StaffInfo, even where field names match, such as
     * realName, headImg and mobile.
     */
    public static class VisitorList {

        public String id;
        public String realName;
        public String headImg;
        public String address;
        public String age;
        public String sex;
        public String height;
        public String education;
        public String vocation;
        public String vocationName;
        /**
         * Only the Name form of the marry status is present in this row, whereas vocation comes
         * with both vocation and vocationName.
         */
        public String marryStatusName;
        public String status;
        public String mobile;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getHeight() {
            return height;
        }

        public String getEducation() {
            return education;
        }

        public String getVocation() {
            return vocation;
        }

        public String getVocationName() {
            return vocationName;
        }

        public String getMarryStatusName() {
            return marryStatusName;
        }

        public String getStatus() {
            return status;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
