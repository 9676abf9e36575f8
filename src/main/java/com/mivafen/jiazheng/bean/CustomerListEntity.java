/*
 * Holds a list of Customer rows plus a total. Each row has id, real name, address, current staff
 * name, service detail type, status, contract start and end times and mobile, all strings.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class CustomerListEntity {

    public List<Customer> list;
    /**
     * total is kept apart from the list and is a string, so it needs parsing and can differ from
     * list.size().
     */
    public String total;

    public List<Customer> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class Customer {

        public String id;
        public String realName;
        public String address;
        public String curStaffName;
        public String serviceDetailType;
        public String status;
        /**
         * The contract times are text, and no order between start and end is checked here.
         */
        public String contractStartTime;
        public String contractEndTime;
        public String mobile;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getAddress() {
            return address;
        }

        public String getCurStaffName() {
            return curStaffName;
        }

        public String getServiceDetailType() {
            return serviceDetailType;
        }

        public String getStatus() {
            return status;
        }

        public String getContractStartTime() {
            return contractStartTime;
        }

        public String getContractEndTime() {
            return contractEndTime;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
