/*
 * Holds one customer's detail record as plain text: the outer object carries a single CstInfo, and
 * every value inside it is a String, including ages, salaries, dates and yes/no markers. Nothing
 * here parses, checks or derives a value. The getters and setters only read and write public
 * fields, so other code may also use the fields directly. A caller builds the outer object, then a
 * CstInfo bound to it, and links the two with setCstInfo; until then getCstInfo returns null.
 */
package com.mivafen.jiazheng.bean;

public class CustomerDetailsInfoEntity {
    /**
     * Null until setCstInfo is called, and getCstInfo adds no default, so any code reading the
     * details must check for null first.
     */
    public CstInfo cstInfo;

    public CstInfo getCstInfo() {
        return cstInfo;
    }

    public void setCstInfo(CstInfo cstInfo) {
        this.cstInfo = cstInfo;
    }

    /**
     * CstInfo is a non-static inner class, so each instance is tied to an enclosing
     * CustomerDetailsInfoEntity and is created from outside as outer.new CstInfo(). It has only
     * the implicit constructor, and an instance passed to setCstInfo need not come from the same
     * outer object.
     */
    public class CstInfo{
        /**
         * Ids are text, so compare them with equals rather than ==, because two equal ids can be
         * distinct String objects.
         */
        public String id;
        public String cstCompanyId;
        public String createUserId;
        public String createUserName;
        public String curStaffId;
        public String curStaffName;
        public String realName;
        /**
         * Holds the stored code, while its readable label is kept separately in sexName. Nothing
         * in this class keeps the two in step, so setting one leaves the other unchanged.
         */
        public String sexDemand;
        /**
         * Age bounds are text and must be parsed before comparing: as strings, "9" sorts after
         * "45" because '9' > '4'. An empty or non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        public String minAge;
        public String maxAge;
        /**
         * Paired with educationName the same way the sex code is paired with sexName, and the two
         * are never synchronized here.
         */
        public String education;
        public String experienceDemand;
        /**
         * The salary bounds and the separate salary value are all text, so parse them before
         * comparing: "8000".compareTo("12000") is positive even though 8000 is less than 12000.
         */
        public String minMonthSalary;
        public String maxMonthSalary;
        public String salary;
        /**
         * Paired with liveHomeStatusName. A change to one field leaves the other as it was.
         */
        public String liveHomeStatus;
        public String serviceType;
        public String serviceDetailType;
        public String address;
        public String addressPosition;
        /**
         * Both phone fields are independent free text: nothing checks digits or length, and either
         * may be null.
         */
        public String mobile;
        public String linkPhone;
        public String homeNum;
        public String housingArea;
        public String remark;
        /**
         * This field, isAdmin and isDeleted are Strings rather than booleans, so test them with
         * equals against the exact text the source sends. Boolean.parseBoolean would turn any text
         * other than "true" (ignoring case) into false, and null is also possible.
         */
        public String isHaveContract;
        /**
         * Dates and times are kept as unparsed text. Sorting them as strings matches time order
         * only when every value uses one fixed-width format.
         */
        public String edcDate;
        public String status;
        public String updateTime;
        public String createTime;
        public String wechatNo;
        public String isAdmin;
        public String babyBirthday;
        public String detailAddress;
        public String introduce;
        public String cstUserId;
        public String nativeDemand;
        public String nativeDemandInfo;
        public String isDeleted;
        /**
         * The display labels in this group are filled independently of their code fields, so a
         * label can be stale or null while its code is set.
         */
        public String sexName;
        public String educationName;
        public String experienceDemandName;
        public String liveHomeStatusName;

        public String getCurStaffId() {
            return curStaffId;
        }

        /**
         * Setters store the reference as given, with no trimming or null check, so an empty string
         * and null stay distinct.
         */
        public void setCurStaffId(String curStaffId) {
            this.curStaffId = curStaffId;
        }

        public String getCurStaffName() {
            return curStaffName;
        }

        public void setCurStaffName(String curStaffName) {
            this.curStaffName = curStaffName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public void setWechatNo(String wechatNo) {
            this.wechatNo = wechatNo;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getEdcDate() {
            return edcDate;
        }

        public void setEdcDate(String edcDate) {
            this.edcDate = edcDate;
        }

        public String getBabyBirthday() {
            return babyBirthday;
        }

        public void setBabyBirthday(String babyBirthday) {
            this.babyBirthday = babyBirthday;
        }

        public String getHomeNum() {
            return homeNum;
        }

        public void setHomeNum(String homeNum) {
            this.homeNum = homeNum;
        }

        public String getHousingArea() {
            return housingArea;
        }

        public void setHousingArea(String housingArea) {
            this.housingArea = housingArea;
        }

        public String getMinMonthSalary() {
            return minMonthSalary;
        }

        public void setMinMonthSalary(String minMonthSalary) {
            this.minMonthSalary = minMonthSalary;
        }

        public String getMaxMonthSalary() {
            return maxMonthSalary;
        }

        public void setMaxMonthSalary(String maxMonthSalary) {
            this.maxMonthSalary = maxMonthSalary;
        }

        public String getSexDemand() {
            return sexDemand;
        }

        public void setSexDemand(String sexDemand) {
            this.sexDemand = sexDemand;
        }

        public String getLiveHomeStatus() {
            return liveHomeStatus;
        }

        public void setLiveHomeStatus(String liveHomeStatus) {
            this.liveHomeStatus = liveHomeStatus;
        }

        public String getMinAge() {
            return minAge;
        }

        public void setMinAge(String minAge) {
            this.minAge = minAge;
        }

        public String getMaxAge() {
            return maxAge;
        }

        public void setMaxAge(String maxAge) {
            this.maxAge = maxAge;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getExperienceDemand() {
            return experienceDemand;
        }

        public void setExperienceDemand(String experienceDemand) {
            this.experienceDemand = experienceDemand;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getLiveHomeStatusName() {
            return liveHomeStatusName;
        }

        public void setLiveHomeStatusName(String liveHomeStatusName) {
            this.liveHomeStatusName = liveHomeStatusName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNativeDemand() {
            return nativeDemand;
        }

        public void setNativeDemand(String nativeDemand) {
            this.nativeDemand = nativeDemand;
        }

        public String getServiceDetailType() {
            return serviceDetailType;
        }

        public void setServiceDetailType(String serviceDetailType) {
            this.serviceDetailType = serviceDetailType;
        }

        public String getCstCompanyId() {
            return cstCompanyId;
        }

        public void setCstCompanyId(String cstCompanyId) {
            this.cstCompanyId = cstCompanyId;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCstUserId() {
            return cstUserId;
        }

        public void setCstUserId(String cstUserId) {
            this.cstUserId = cstUserId;
        }

        public String getAddressPosition() {
            return addressPosition;
        }

        public void setAddressPosition(String addressPosition) {
            this.addressPosition = addressPosition;
        }

        public String getNativeDemandInfo() {
            return nativeDemandInfo;
        }

        public void setNativeDemandInfo(String nativeDemandInfo) {
            this.nativeDemandInfo = nativeDemandInfo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Returns the raw marker as stored. Nothing in this class filters out or hides a record
         * because of it.
         */
        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExperienceDemandName() {
            return experienceDemandName;
        }

        public void setExperienceDemandName(String experienceDemandName) {
            this.experienceDemandName = experienceDemandName;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getSexName() {
            return sexName;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsHaveContract() {
            return isHaveContract;
        }

        /**
         * Stores whatever text is passed in; no set of allowed values is enforced.
         */
        public void setIsHaveContract(String isHaveContract) {
            this.isHaveContract = isHaveContract;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
