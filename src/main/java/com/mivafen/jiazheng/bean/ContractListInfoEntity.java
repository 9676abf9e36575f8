/*
 * Holds a list of ContractListInfoList rows plus a total. Each row is a short form of a contract
 * with id, number, both parties' names, salary, service fee, start and end dates and status, all
 * strings.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class ContractListInfoEntity {

    public List<ContractListInfoList> list;
    /**
     * total is its own string and is never compared with list.size() here, so the list may hold
     * fewer rows than total states. Parse it before using it as a count.
     */
    public String total;

    public List<ContractListInfoList> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Holds a subset of the fields in ContractDateEntity under the same names, so values can be
     * matched by id between the two.
     */
    public static class ContractListInfoList {

        public String id;
        public String contractNo;
        public String cstRealName;
        public String staffRealName;
        public String monthSalary;
        public String serviceFee;
        public String startDate;
        public String endDate;
        public String status;

        public String getId() {
            return id;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getCstRealName() {
            return cstRealName;
        }

        public String getStaffRealName() {
            return staffRealName;
        }

        public String getMonthSalary() {
            return monthSalary;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
