/*
 * Groups one staff member's profile with two lists of dated entries: a StaffInfo object under
 * staffInfo, plus work and training lists that share the Experience shape. Every field is public,
 * so values can be assigned directly as well as read through the getters. Only Experience offers
 * setters; StaffInfo and its Pic type are read through getters alone. The outer lists are created
 * with the object, while staffInfo and the lists inside StaffInfo are not.
 */
package com.mivafen.jiazheng.bean;

import java.util.ArrayList;
import java.util.List;

public class HouseResumeEntity {

    /**
     * Has no initializer, so getStaffInfo returns null until a StaffInfo is assigned, and callers
     * must handle a missing profile.
     */
    public StaffInfo staffInfo;
    /**
     * Created with the object and returned by reference, so the getter never yields null unless
     * the field is reassigned, and adding to the returned list changes this entity's contents.
     */
    public List<Experience> workList = new ArrayList<>();
    /**
     * Uses the same Experience type as workList; which list holds an entry tells the two kinds
     * apart, and nothing here checks an entry's own type string against the list it sits in.
     */
    public List<Experience> trainList = new ArrayList<>();

    public StaffInfo getStaffInfo() {
        return staffInfo;
    }

    public List<Experience> getWorkList() {
        return workList;
    }

    public List<Experience> getTrainList() {
        return trainList;
    }

    /**
     * One dated entry for either list; startTime and endTime are plain Strings, so no date format
     * and no order between start and end is enforced here.
     */
    public static class Experience {

        public String id;
        public String startTime;
        public String endTime;
        public String remark;
        public String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Flat profile record in which every field except the three picture lists is a String,
     * including age, score, height, weight and the salary bounds, so nothing here parses them or
     * checks that minSalary does not exceed maxSalary.
     */
    public static class StaffInfo {

        public String id;
        public String companyName;
        public String headImg;
        public String realName;
        public String score;
        public String age;
        public String experience;
        /**
         * Several values come as a code and a Name pair, such as sex/sexName,
         * education/educationName and maritalStatus/maritalStatusName; each half is a separate
         * field, and nothing keeps a pair in step.
         */
        public String sex;
        public String sexName;
        public String birthday;
        public String nativePlace;
        public String idcardNo;
        public String idcardUrl;
        public String family;
        public String zodiac;
        public String constellation;
        public String mobile;
        public String status;
        public String serviceType;
        public String serviceDetailType;
        /**
         * Kept beside serviceDetailType as a separate String; nothing in this class links the two
         * values.
         */
        public String serviceDetailTypeId;
        public String skill;
        public String homeType;
        public String homeTypeName;
        public String elsewhere;
        public String education;
        public String educationName;
        public String maritalStatus;
        public String maritalStatusName;
        public String curAddress;
        public String curCity;
        public String curProvince;
        public String addressDirection;
        public String language;
        public String bloodType;
        public String height;
        public String weight;
        public String introduce;
        public String isMedicalReport;
        public String isMedicalReportName;
        public String urgentPhone;
        public String minSalary;
        public String maxSalary;
        public String months;
        public String professionalCert;
        public String curCustName;
        public String imgParam;
        /**
         * workPic, certPic and adminPic have no initializer, unlike the outer lists, so each
         * getter returns null until a list is assigned.
         */
        public List<Pic> workPic;
        public List<Pic> certPic;
        public List<Pic> adminPic;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getScore() {
            return score;
        }

        public String getAge() {
            return age;
        }

        public String getExperience() {
            return experience;
        }

        public String getSex() {
            return sex;
        }

        public String getSexName() {
            return sexName;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getIdcardUrl() {
            return idcardUrl;
        }

        public String getFamily() {
            return family;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceDetailType() {
            return serviceDetailType;
        }

        public String getServiceDetailTypeId() {
            return serviceDetailTypeId;
        }

        public String getSkill() {
            return skill;
        }

        public String getHomeType() {
            return homeType;
        }

        public String getHomeTypeName() {
            return homeTypeName;
        }

        public String getElsewhere() {
            return elsewhere;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationName() {
            return educationName;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getMaritalStatusName() {
            return maritalStatusName;
        }

        public String getCurAddress() {
            return curAddress;
        }

        public String getCurCity() {
            return curCity;
        }

        public String getCurProvince() {
            return curProvince;
        }

        public String getAddressDirection() {
            return addressDirection;
        }

        public String getLanguage() {
            return language;
        }

        public String getBloodType() {
            return bloodType;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIsMedicalReport() {
            return isMedicalReport;
        }

        public String getIsMedicalReportName() {
            return isMedicalReportName;
        }

        public String getUrgentPhone() {
            return urgentPhone;
        }

        public String getMinSalary() {
            return minSalary;
        }

        public String getMaxSalary() {
            return maxSalary;
        }

        public String getMonths() {
            return months;
        }

        public String getProfessionalCert() {
            return professionalCert;
        }

        public String getCurCustName() {
            return curCustName;
        }

        public String getImgParam() {
            return imgParam;
        }

        public List<Pic> getWorkPic() {
            return workPic;
        }

        public List<Pic> getCertPic() {
            return certPic;
        }

        public List<Pic> getAdminPic() {
            return adminPic;
        }

        /**
         * Holds one image address in imgUrl; MatchmakingResumeEntity.MatchmakingInfo declares its
         * own Pic with the same shape, but the two are distinct types, so a list of one cannot be
         * stored in a field typed with the other.
         */
        public static class Pic {

            public String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
