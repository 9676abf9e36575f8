package com.mivafen.jiazheng.bean;

import java.util.List;

/**
 * Holds a list of HouseList rows plus a total. Each row has fifteen string fields covering
 * identity, contact, location, rating, experience and current assignment, all with getters only.
 */
public class HouseListEntity {

    public List<HouseList> list;
    /**
     * total is a string kept apart from the list, so it needs parsing and is not checked against
     * list.size().
     */
    public String total;

    public List<HouseList> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class HouseList {

        public String id;
        public String realName;
        public String headImg;
        public String score;
        /**
         * Distance arrives as ready-made text rather than a number, so sorting by it would need
         * parsing.
         */
        public String distanceStr;
        public String experience;
        public String curAddress;
        public String serviceDetailType;
        public String curCstName;
        /**
         * age and sex are strings too, so numeric comparison of age requires parsing.
         */
        public String age;
        public String sex;
        public String status;
        public String mobile;
        /**
         * Identity and contact fields are kept exactly as received, with no formatting or masking
         * here.
         */
        public String idcardNo;
        public String nativePlace;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getScore() {
            return score;
        }

        public String getDistanceStr() {
            return distanceStr;
        }

        public String getExperience() {
            return experience;
        }

        public String getCurAddress() {
            return curAddress;
        }

        public String getServiceDetailType() {
            return serviceDetailType;
        }

        public String getCurCstName() {
            return curCstName;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getNativePlace() {
            return nativePlace;
        }
    }
}
