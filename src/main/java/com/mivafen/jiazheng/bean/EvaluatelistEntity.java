/*
 * Holds one CompanyAppraise and a list of CstAppraiseList entries. Each entry carries the same
 * seven string fields: id, job skill, work attitude, responsibility, character, warning info and
 * remark.
 */
package com.mivafen.jiazheng.bean;

import java.util.List;

public class EvaluatelistEntity {

    /**
     * Null when absent, which is independent of whether cstAppraiseList has entries.
     */
    public CompanyAppraise companyAppraise;
    /**
     * CstAppraiseList adds no fields of its own, so code written for CompanyAppraise works on each
     * item of this list unchanged.
     */
    public List<CstAppraiseList> cstAppraiseList;

    public CompanyAppraise getCompanyAppraise() {
        return companyAppraise;
    }

    public List<CstAppraiseList> getCstAppraiseList() {
        return cstAppraiseList;
    }

    public static class CompanyAppraise {

        public String id;
        public String jobSkill;
        public String workAttitude;
        public String responsibility;
        public String character;
        public String warningInfo;
        public String remark;

        public String getId() {
            return id;
        }

        public String getJobSkill() {
            return jobSkill;
        }

        public String getWorkAttitude() {
            return workAttitude;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public String getCharacter() {
            return character;
        }

        public String getWarningInfo() {
            return warningInfo;
        }

        public String getRemark() {
            return remark;
        }
    }

    /** The same fields as CompanyAppraise, in the customer list. */
    public static class CstAppraiseList extends CompanyAppraise {
    }
}
