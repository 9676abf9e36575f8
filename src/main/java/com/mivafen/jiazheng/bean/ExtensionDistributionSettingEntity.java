/*
 * Holds commission settings for several roles as text amounts, plus two status markers and a
 * remark, exposed through plain getters and setters over public fields. No arithmetic or
 * validation happens here.
 */
package com.mivafen.jiazheng.bean;

public class ExtensionDistributionSettingEntity {
    /**
     * Stored like the other amount fields, as unparsed text.
     */
    public String unAmount;
    /**
     * Amounts are text, so adding two with + joins them: "5" + "3" gives "53". Parse them first;
     * BigDecimal keeps decimal cents exact.
     */
    public String merAmount;//合伙人分佣
    public String actAmount;//活动员工分佣
    public String cstAmount;//师傅分佣
    public String cstOrdAmount;//客户订单分佣
    public String staffAmount;//员工分佣
    /**
     * Both statuses are plain strings compared with equals. Nothing ties a status to its matching
     * amount, so each can change alone.
     */
    public String cstStatus;//师傅分佣状态
    public String staffStatus;//员工分佣状态
    public String remark;//说明

    public String getCstStatus() {
        return cstStatus;
    }

    public void setCstStatus(String cstStatus) {
        this.cstStatus = cstStatus;
    }

    public String getStaffStatus() {
        return staffStatus;
    }

    public void setStaffStatus(String staffStatus) {
        this.staffStatus = staffStatus;
    }

    public String getUnAmount() {
        return unAmount;
    }

    public void setUnAmount(String unAmount) {
        this.unAmount = unAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCstOrdAmount() {
        return cstOrdAmount;
    }

    public void setCstOrdAmount(String cstOrdAmount) {
        this.cstOrdAmount = cstOrdAmount;
    }

    public String getCstAmount() {
        return cstAmount;
    }

    public void setCstAmount(String cstAmount) {
        this.cstAmount = cstAmount;
    }

    public String getStaffAmount() {
        return staffAmount;
    }

    public void setStaffAmount(String staffAmount) {
        this.staffAmount = staffAmount;
    }

    public String getMerAmount() {
        return merAmount;
    }

    public void setMerAmount(String merAmount) {
        this.merAmount = merAmount;
    }

    public String getActAmount() {
        return actAmount;
    }

    public void setActAmount(String actAmount) {
        this.actAmount = actAmount;
    }
}
