/*
 * Flat record of one contract. It holds the ids of the contract and its linked parties and
 * template, money and working-day terms, start and end dates, and separate status and signing
 * fields for each side. Every field is a public String with a plain getter and no setter or check,
 * so values stay exactly as assigned.
 */
package com.mivafen.jiazheng.bean;

public class ContractDateEntity {

    public String id;
    /**
     * cstId and staffId are references only; the names of those parties come in cstRealName and
     * staffRealName below, not from a lookup here.
     */
    public String cstId;
    public String staffId;
    public String templateId;
    public String templateName;
    public String contractNo;
    public String contractType;
    public String contractUrl;
    /**
     * Fees, salary, insurance and deposit are text, not numbers, so totals need parsing first and
     * must handle null or empty values.
     */
    public String serviceFee;
    public String monthSalary;
    public String monthDay;
    public String restDay;
    public String insuranceMoney;
    public String stayStyle;
    public String deposit;
    /**
     * Dates are text too, and nothing here checks that startDate comes before endDate.
     */
    public String startDate;
    public String endDate;
    public String remark;
    public String cstRealName;
    public String staffRealName;
    /**
     * status, cstSignStatus and staffSignStatus are three separate strings. The overall status is
     * not computed from the two signing states in this class.
     */
    public String status;
    public String cstSignStatus;
    public String staffSignStatus;
    /**
     * Sign dates are also separate per side, so one side may have a date while the other is null.
     */
    public String cstSignDate;
    public String staffSignDate;

    public String getId() {
        return id;
    }

    public String getCstId() {
        return cstId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractType() {
        return contractType;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getMonthSalary() {
        return monthSalary;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public String getRestDay() {
        return restDay;
    }

    public String getInsuranceMoney() {
        return insuranceMoney;
    }

    public String getStayStyle() {
        return stayStyle;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getCstRealName() {
        return cstRealName;
    }

    public String getStaffRealName() {
        return staffRealName;
    }

    public String getStatus() {
        return status;
    }

    public String getCstSignStatus() {
        return cstSignStatus;
    }

    public String getStaffSignStatus() {
        return staffSignStatus;
    }

    public String getCstSignDate() {
        return cstSignDate;
    }

    public String getStaffSignDate() {
        return staffSignDate;
    }
}
