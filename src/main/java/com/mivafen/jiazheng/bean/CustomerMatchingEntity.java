/*
 * Carries a customer's hiring requirements alongside per-criterion result flags, all as public
 * String fields with plain getters and setters. Requirement values and flags are filled
 * independently: nothing here computes a flag from an age, salary or other requirement, so whoever
 * sets the flags is responsible for keeping them consistent. Codes and their display names also
 * sit in separate fields that this class never keeps in step.
 */
package com.mivafen.jiazheng.bean;

public class CustomerMatchingEntity {
    /**
     * 客户名称
     */
    public String realName;
    /**
     * Compare ids with equals, because equal text can sit in distinct String objects.
     */
    public String id;
    public String sexDemand;//性别需求
    public String sexDemandName;//性别需求名称
    /**
     * Age bounds are text: as strings "9" sorts after "45", so parse them before checking a range.
     * Parsing an empty value throws NumberFormatException.
     */
    public String minAge;//最小年龄
    public String maxAge;//最大年龄
    public String education;//最低学历
    public String experienceDemand;//经验需求
    public String experienceDemandName;//经验需求
    /**
     * The range bounds and the actual salary field below are all text, and
     * "8000".compareTo("12000") is positive although 8000 < 12000, so parse before comparing.
     */
    public String minMonthSalary;//最小月薪
    public String maxMonthSalary;//最大月薪
    public String liveHomeStatus;//居住状况
    public String liveHomeStatusName;//居住状况名称
    public String serviceDetailType;//服务类型
    /**
     * Only a descriptive text for origin is kept here; unlike CstInfo, there is no separate origin
     * code field.
     */
    public String nativeDemandInfo;//籍贯需求描述

    /**
     * The flags are Strings rather than booleans, so null means not set. "true".equals(flag) reads
     * a flag and treats null as not passing.
     */
    public String sexFlag;//性别 true通过 false拒绝
    public String ageFlag;//年龄 true通过 false拒绝
    public String eduFlag;//学历 true通过 false拒绝
    /**
     * Uses the same text-valued convention as the neighbouring flags, and is set and read the same
     * way.
     */
    public String experienceFlag;
    public String salaryFlag;//月薪 true通过 false拒绝
    public String liveHomeFlag;//居住状况 true通过 false拒绝
    public String nativeFlag;//籍贯 true通过 false拒绝
    /**
     * Paired with the education code above; setting one leaves the other unchanged.
     */
    public String educationName;//学历名称
    public String salary;//实际月薪

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getExperienceDemandName() {
        return experienceDemandName;
    }

    public void setExperienceDemandName(String experienceDemandName) {
        this.experienceDemandName = experienceDemandName;
    }

    public String getLiveHomeStatusName() {
        return liveHomeStatusName;
    }

    public void setLiveHomeStatusName(String liveHomeStatusName) {
        this.liveHomeStatusName = liveHomeStatusName;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSexDemandName() {
        return sexDemandName;
    }

    public void setSexDemandName(String sexDemandName) {
        this.sexDemandName = sexDemandName;
    }

    public String getServiceDetailType() {
        return serviceDetailType;
    }

    public void setServiceDetailType(String serviceDetailType) {
        this.serviceDetailType = serviceDetailType;
    }

    public String getLiveHomeFlag() {
        return liveHomeFlag;
    }

    public void setLiveHomeFlag(String liveHomeFlag) {
        this.liveHomeFlag = liveHomeFlag;
    }

    public String getExperienceDemand() {
        return experienceDemand;
    }

    public void setExperienceDemand(String experienceDemand) {
        this.experienceDemand = experienceDemand;
    }

    /**
     * Returns the flag exactly as it was set; it is not recomputed from salary or the min/max
     * bounds.
     */
    public String getSalaryFlag() {
        return salaryFlag;
    }

    public void setSalaryFlag(String salaryFlag) {
        this.salaryFlag = salaryFlag;
    }

    public String getEduFlag() {
        return eduFlag;
    }

    public void setEduFlag(String eduFlag) {
        this.eduFlag = eduFlag;
    }

    public String getSexFlag() {
        return sexFlag;
    }

    public void setSexFlag(String sexFlag) {
        this.sexFlag = sexFlag;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNativeDemandInfo() {
        return nativeDemandInfo;
    }

    public void setNativeDemandInfo(String nativeDemandInfo) {
        this.nativeDemandInfo = nativeDemandInfo;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getMaxMonthSalary() {
        return maxMonthSalary;
    }

    public void setMaxMonthSalary(String maxMonthSalary) {
        this.maxMonthSalary = maxMonthSalary;
    }

    public String getLiveHomeStatus() {
        return liveHomeStatus;
    }

    public void setLiveHomeStatus(String liveHomeStatus) {
        this.liveHomeStatus = liveHomeStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgeFlag() {
        return ageFlag;
    }

    public void setAgeFlag(String ageFlag) {
        this.ageFlag = ageFlag;
    }

    public String getNativeFlag() {
        return nativeFlag;
    }

    public void setNativeFlag(String nativeFlag) {
        this.nativeFlag = nativeFlag;
    }

    public String getSexDemand() {
        return sexDemand;
    }

    public void setSexDemand(String sexDemand) {
        this.sexDemand = sexDemand;
    }

    public String getExperienceFlag() {
        return experienceFlag;
    }

    public void setExperienceFlag(String experienceFlag) {
        this.experienceFlag = experienceFlag;
    }

    public String getMinMonthSalary() {
        return minMonthSalary;
    }

    /**
     * Stores the bound as given; nothing keeps it at or below maxMonthSalary.
     */
    public void setMinMonthSalary(String minMonthSalary) {
        this.minMonthSalary = minMonthSalary;
    }
}
