/*
 * A plain data holder wrapping a list of visitor records, each with id, head image, name, update
 * time, real name, mobile and status. All are kept as strings, so any number or time parsing falls
 * to the reader.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class VisitorListEntity {

    /**
     * Null until assigned; getList hands back this same list, not a copy.
     */
    public List<VisitorList> list;

    public List<VisitorList> getList() {
        return list;
    }

    public static class VisitorList {

        public String id;
        public String headImg;
        public String name;
        public String updateTime;
        public String realName;
        public String mobile;
        public String status;

        public String getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRealName() {
            return realName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStatus() {
            return status;
        }
    }
}
