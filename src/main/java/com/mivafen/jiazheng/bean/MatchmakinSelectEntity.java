/*
 * Holds seventeen public String fields with read-only getters, including minimum and maximum
 * bounds for age and height and a single minIncome. Because every bound is a String, nothing here
 * parses the bounds or checks that a minimum stays below its maximum, and empty or null values are
 * stored as given.
 */
package com.mivafen.jiazheng.bean;

public class MatchmakinSelectEntity {

    public String address;
    public String education;
    public String educationName;
    public String minIncome;
    public String minAge;
    public String maxAge;
    public String minHeight;
    public String maxHeight;
    public String industry;
    public String industryName;
    public String houseStatus;
    public String houseStatusName;
    /**
     * Code and Name pairs such as marryStatus/marryStatusName and healthStatus/healthStatusName
     * are independent fields, so setting one leaves the other unchanged.
     */
    public String marryStatus;
    public String marryStatusName;
    public String healthStatus;
    public String healthStatusName;
    public String sex;

    public String getAddress() {
        return address;
    }

    public String getEducation() {
        return education;
    }

    public String getEducationName() {
        return educationName;
    }

    public String getMinIncome() {
        return minIncome;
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

    public String getIndustry() {
        return industry;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    public String getHouseStatusName() {
        return houseStatusName;
    }

    public String getMarryStatus() {
        return marryStatus;
    }

    public String getMarryStatusName() {
        return marryStatusName;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public String getHealthStatusName() {
        return healthStatusName;
    }

    public String getSex() {
        return sex;
    }
}
