/*
 * Flat record of nine string fields: user id, VIP status, agent and edit flags, message count,
 * name, role name, score and head image, each with a getter.
 */
package com.mivafen.jiazheng.bean;

public class CompanyMainInfoEntity {

    public String userId;
    public String vipStatus;
    public String agentFlag;
    /**
     * msgNum and score are numbers held as text. Parsing them needs a guard for null and for
     * non-numeric input.
     */
    public String msgNum;
    public String editFlag;
    public String name;
    public String roleName;
    public String score;
    public String headImg;

    public String getUserId() {
        return userId;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getAgentFlag() {
        return agentFlag;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public String getEditFlag() {
        return editFlag;
    }

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getScore() {
        return score;
    }

    public String getHeadImg() {
        return headImg;
    }
}
