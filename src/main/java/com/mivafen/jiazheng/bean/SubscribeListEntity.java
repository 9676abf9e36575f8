/*
 * A plain data holder: a list of records, each carrying id, name, demand_type, createTime, remark
 * and status as strings, all readable through public fields or plain getters.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class SubscribeListEntity {

    /**
     * Null until something assigns it; getList returns this same reference, so callers must check
     * for null before iterating.
     */
    public List<SubscribeList> list;

    public List<SubscribeList> getList() {
        return list;
    }

    public static class SubscribeList {

        public String id;
        public String name;
        public String demand_type;
        public String createTime;
        public String remark;
        public String status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDemand_type() {
            return demand_type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }
    }
}
