/*
 * Wraps a single IdcardInfo record under info, which has no initializer, so getInfo returns null
 * until a record is assigned. The inner class holds ten String fields with getters only, so values
 * are set by direct field assignment.
 */
package com.mivafen.jiazheng.bean;

public class IdcardInfoEntity {

    public IdcardInfo info;

    public IdcardInfo getInfo() {
        return info;
    }

    /**
     * Its field names overlap those of HouseResumeEntity.StaffInfo, but the two are separate
     * types, and nothing here copies values from one to the other.
     */
    public static class IdcardInfo {

        public String idcardUrl;
        public String family;
        public String zodiac;
        public String constellation;
        public String address;
        public String birthday;
        public String idcardNo;
        public String realName;
        public String nativePlace;
        public String sex;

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

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getSex() {
            return sex;
        }
    }
}
