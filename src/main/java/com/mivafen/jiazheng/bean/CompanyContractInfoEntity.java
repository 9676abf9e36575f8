/*
 * Carries three string values as public fields, each also reachable through a getter and setter
 * that store and return it unchanged, with no validation, parsing or default.
 */
package com.mivafen.jiazheng.bean;

public class CompanyContractInfoEntity {

    public String contractMerScore;
    public String signType;
    public String contractSignImg;

    public String getContractMerScore() {
        return contractMerScore;
    }

    public void setContractMerScore(String contractMerScore) {
        this.contractMerScore = contractMerScore;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getContractSignImg() {
        return contractSignImg;
    }

    public void setContractSignImg(String contractSignImg) {
        this.contractSignImg = contractSignImg;
    }
}
