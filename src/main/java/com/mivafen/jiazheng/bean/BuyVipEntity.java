/*
 * Holds five string values, each exposed both as a public field and through a getter and setter
 * pair that neither checks nor converts the value.
 */
package com.mivafen.jiazheng.bean;

public class BuyVipEntity {

    /**
     * Every value is kept as a String, numeric-looking or not, so callers must parse it before
     * doing arithmetic and must handle null for a value that was never set.
     */
    public String vipEndTime;
    public String score;
    public String scoreAmount;
    public String cashPoint;
    public String cashNum;

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreAmount() {
        return scoreAmount;
    }

    public void setScoreAmount(String scoreAmount) {
        this.scoreAmount = scoreAmount;
    }

    public String getCashPoint() {
        return cashPoint;
    }

    public void setCashPoint(String cashPoint) {
        this.cashPoint = cashPoint;
    }

    public String getCashNum() {
        return cashNum;
    }

    public void setCashNum(String cashNum) {
        this.cashNum = cashNum;
    }
}
