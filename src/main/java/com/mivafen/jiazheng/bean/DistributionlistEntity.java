/*
 * Holds a list of Distributionlist rows, each with an id, head image, inviting user's name, real
 * name, type name, nickname and a status pair, all strings returned as stored.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class DistributionlistEntity {

    public List<Distributionlist> list;

    public List<Distributionlist> getList() {
        return list;
    }

    public static class Distributionlist {

        public String id;
        public String headImg;
        public String inviteUserName;
        public String realName;
        public String typeName;
        public String nickName;
        public String statusName;
        /**
         * status sits beside statusName as a separate value; nothing here derives one from the
         * other, so a change to one must be made to both.
         */
        public String status;

        public String getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getInviteUserName() {
            return inviteUserName;
        }

        public String getRealName() {
            return realName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatus() {
            return status;
        }
    }
}
