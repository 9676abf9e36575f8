/*
 * Holds a list of Blacklist rows, each with id, real name, type name, remark, mobile, action flag,
 * ID card number and native place, all stored as strings.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class BlacklistEntity {

    public List<Blacklist> list;

    public List<Blacklist> getList() {
        return list;
    }

    /**
     * realName, typeName, remark and isAction have setters, so a row can be edited in place. id,
     * mobile, idcardNo and nativePlace have getters only, though every field is still public.
     */
    public static class Blacklist {

        public String id;
        public String realName;
        public String typeName;
        public String remark;
        public String mobile;
        /**
         * isAction is text, not a boolean, so test it with a String comparison.
         */
        public String isAction;
        public String idcardNo;
        public String nativePlace;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIsAction() {
            return isAction;
        }

        public void setIsAction(String isAction) {
            this.isAction = isAction;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getNativePlace() {
            return nativePlace;
        }
    }
}
