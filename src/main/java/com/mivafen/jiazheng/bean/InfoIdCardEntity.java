/*
 * Holds five String fields with getters only; the date field is named birthDate here but birthday
 * in IdcardInfoEntity, so code mapping between the two must use each name as it stands.
 */
package com.mivafen.jiazheng.bean;

public class InfoIdCardEntity {

    public String birthDate;
    public String address;
    public String sex;
    public String zodiac;
    public String constellation;

    public String getBirthDate() {
        return birthDate;
    }

    public String getAddress() {
        return address;
    }

    public String getSex() {
        return sex;
    }

    public String getZodiac() {
        return zodiac;
    }

    public String getConstellation() {
        return constellation;
    }
}
