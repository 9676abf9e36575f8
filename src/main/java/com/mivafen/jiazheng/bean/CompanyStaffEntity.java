/*
 * Holds one string, staffMerScore, reachable as a public field or through its getter and setter.
 */
package com.mivafen.jiazheng.bean;

public class CompanyStaffEntity {

    public String staffMerScore;

    public String getStaffMerScore() {
        return staffMerScore;
    }

    public void setStaffMerScore(String staffMerScore) {
        this.staffMerScore = staffMerScore;
    }
}
