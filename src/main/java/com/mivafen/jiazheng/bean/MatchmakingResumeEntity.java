/*
 * Bundles three parts of one profile: a MatchmakingInfo record under info, a list of FamilyList
 * entries and an ObjectInfo record under object. None of the three top-level fields has an
 * initializer, so each getter can return null until a value is assigned, and each getter returns
 * the stored reference directly. MatchmakingInfo and ObjectInfo are read through getters only,
 * while FamilyList alone has setters, so its entries can be built or edited through methods.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class MatchmakingResumeEntity {

    public MatchmakingInfo info;
    /**
     * Has no initializer, unlike the lists in HouseResumeEntity, so an absent family section shows
     * up as null rather than as an empty list.
     */
    public List<FamilyList> familyList;
    /**
     * Its getter getObject does not override anything in java.lang.Object, since Object declares
     * no method by that name.
     */
    public ObjectInfo object;

    public MatchmakingInfo getInfo() {
        return info;
    }

    public List<FamilyList> getFamilyList() {
        return familyList;
    }

    public ObjectInfo getObject() {
        return object;
    }

    /**
     * Flat record of forty-nine String fields plus two picture lists; values such as age, height,
     * weight, minIncome, maxIncome and depositAmount are Strings like the rest, so no parsing or
     * range check happens here.
     */
    public static class MatchmakingInfo {

        public String headImg;
        public String mobile;
        /**
         * Both the field and its getter use the spelling brithday, so code that reads this value
         * must call getBrithday or use the field as spelled.
         */
        public String brithday;
        public String nativePlace;
        public String realName;
        public String idcardNo;
        public String sex;
        public String age;
        public String status;
        public String zodiac;
        public String constellation;
        public String bloodType;
        public String address;
        public String addressProvince;
        public String adressCity;
        public String idcardUrl;
        public String education;
        public String educationName;
        /**
         * Each status here comes as a code field and a Name field, for example
         * marryStatus/marryStatusName, carLoan/carLoanName and houseStatus/houseStatusName; the
         * halves are stored separately, and nothing keeps them consistent.
         */
        public String marryStatus;
        public String marryStatusName;
        public String industry;
        public String industryName;
        public String carLoan;
        public String carLoanName;
        public String carStatus;
        public String carStatusName;
        public String houseLoan;
        public String houseLoanName;
        public String houseStatus;
        public String houseStatusName;
        public String healthStatus;
        public String healthStatusName;
        /**
         * minIncome and maxIncome are separate Strings, so nothing checks that the first does not
         * exceed the second.
         */
        public String minIncome;
        public String maxIncome;
        public String introduce;
        public String height;
        public String weight;
        public String qq;
        public String wechatNo;
        public String college;
        public String major;
        public String depositAmount;
        public String workCompany;
        public String famousFamily;
        public String famousFamilyName;
        public String hobby;
        public String hobbyName;
        public String vocation;
        public String vocationName;
        /**
         * workImg and otherImg have no initializer, so getWorkImg and getOtherImg return null
         * until lists are assigned.
         */
        public List<Pic> workImg;
        public List<Pic> otherImg;

        public String getHeadImg() {
            return headImg;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBrithday() {
            return brithday;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getStatus() {
            return status;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getAddress() {
            return address;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getMarryStatus() {
            return marryStatus;
        }

        public String getMarryStatusName() {
            return marryStatusName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getCarLoan() {
            return carLoan;
        }

        public String getCarLoanName() {
            return carLoanName;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public String getCarStatusName() {
            return carStatusName;
        }

        public String getHouseLoan() {
            return houseLoan;
        }

        public String getHouseLoanName() {
            return houseLoanName;
        }

        public String getHouseStatus() {
            return houseStatus;
        }

        public String getHouseStatusName() {
            return houseStatusName;
        }

        public String getHealthStatus() {
            return healthStatus;
        }

        public String getHealthStatusName() {
            return healthStatusName;
        }

        public String getMinIncome() {
            return minIncome;
        }

        public String getMaxIncome() {
            return maxIncome;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getQq() {
            return qq;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public String getCollege() {
            return college;
        }

        public String getMajor() {
            return major;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public String getFamousFamily() {
            return famousFamily;
        }

        public String getHobby() {
            return hobby;
        }

        public String getVocation() {
            return vocation;
        }

        public String getFamousFamilyName() {
            return famousFamilyName;
        }

        public String getHobbyName() {
            return hobbyName;
        }

        public String getVocationName() {
            return vocationName;
        }

        public List<Pic> getWorkImg() {
            return workImg;
        }

        public List<Pic> getOtherImg() {
            return otherImg;
        }

        /**
         * Has the same single imgUrl shape as HouseResumeEntity.StaffInfo.Pic but is a separate
         * nested type, so the two cannot be swapped without copying.
         */
        public static class Pic {

            public String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }

    /**
     * One family entry; each setter simply replaces its field, so passing null clears that value.
     */
    public static class FamilyList {

        /**
         * Nothing here enforces unique ids across familyList, so duplicate entries are kept as
         * given.
         */
        public String id;
        public String realName;
        public String relation;
        public String phone;
        public String work;
        public String job;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }

    /**
     * Holds twenty-three String fields with getters only, including minimum and maximum pairs for
     * age, height and weight; no pair is parsed or compared here, so a maximum below its minimum
     * is stored unchanged.
     */
    public static class ObjectInfo {

        /**
         * Field names largely match MatchmakinSelectEntity, but this type has minAmount where that
         * one has minIncome, adds weight bounds, hobby, vocation and otherRemark, and has no sex
         * field.
         */
        public String address;
        public String education;
        public String educationName;
        public String minAmount;
        public String minAge;
        public String maxAge;
        public String minHeight;
        public String maxHeight;
        public String minWeight;
        public String maxWeight;
        public String healthStatus;
        public String healthStatusName;
        public String houseStatus;
        public String houseStatusName;
        public String hobby;
        public String hobbyName;
        public String marryStatus;
        public String marryStatusName;
        public String vocation;
        public String vocationName;
        public String industry;
        public String industryName;
        public String otherRemark;

        public String getAddress() {
            return address;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getMinAge() {
            return minAge;
        }

        public String getMaxAge() {
            return maxAge;
        }

        public String getMinHeight() {
            return minHeight;
        }

        public String getMaxHeight() {
            return maxHeight;
        }

        public String getMinWeight() {
            return minWeight;
        }

        public String getMaxWeight() {
            return maxWeight;
        }

        public String getHealthStatus() {
            return healthStatus;
        }

        public String getHealthStatusName() {
            return healthStatusName;
        }

        public String getHouseStatus() {
            return houseStatus;
        }

        public String getHouseStatusName() {
            return houseStatusName;
        }

        public String getHobby() {
            return hobby;
        }

        public String getMarryStatus() {
            return marryStatus;
        }

        public String getMarryStatusName() {
            return marryStatusName;
        }

        public String getVocation() {
            return vocation;
        }

        public String getHobbyName() {
            return hobbyName;
        }

        public String getVocationName() {
            return vocationName;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getOtherRemark() {
            return otherRemark;
        }
    }
}
