/*
 * Holds a company's promotion-page data: a status string on the outer object and a WebInfo with
 * branding, image, sharing and visibility fields, all Strings with plain accessors. The outer
 * object starts with webInfo null. A caller creates a WebInfo through an existing outer instance
 * and attaches it with setWebInfo. Nothing here validates or interprets values such as colors or
 * share targets.
 */
package com.mivafen.jiazheng.bean;

public class PromotionInfoEntity {
    /**
     * This status on the outer object and webShowFlag inside WebInfo are separate fields; setting
     * one does not change the other.
     */
    public String webStatus;
    /**
     * Null until setWebInfo is called, so check it before reading any page field.
     */
    public WebInfo webInfo;

    public WebInfo getWebInfo() {
        return webInfo;
    }

    public void setWebInfo(WebInfo webInfo) {
        this.webInfo = webInfo;
    }

    public String getWebStatus() {
        return webStatus;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    /**
     * "banner":"", //公司banner
     * "color":"", // 颜色
     * "shareWord":"", //推广宣传语
     * "companyName":"", //公司名称
     * "logo":"", //Logo
     * "introduce":"", //公司介绍
     * "orgHonorImg": "", //公司荣誉
     * "orgEnviImg":"" //公司环境图
     * "cstAppraiseImg": "", //客户评价图
     * "id":"" //主键
     */
    public class WebInfo {
        /**
         * WebInfo is a non-static inner class, so it can only be built through an enclosing
         * PromotionInfoEntity, as outer.new WebInfo().
         */
        public String banner;
        /**
         * Kept as raw text; no color format is parsed or checked here.
         */
        public String color;
        public String shareWord;
        public String companyName;
        public String logo;
        public String introduce;
        /**
         * Image fields hold raw strings; nothing here splits, resolves or validates them.
         */
        public String orgHonorImg;
        public String orgEnviImg;
        public String cstAppraiseImg;
        public String id;
        public String webQualifications;//公司资质
        public String webShowFlag;//可见状态
        /**
         * Nothing restricts it to the listed values, so any other text or null passes through
         * unchanged; match it with equals on the string form.
         */
        public String appShareType; //1-app 2-网页
        /**
         * The app id and URL are stored whatever appShareType says, and nothing clears the one the
         * chosen type does not use.
         */
        public String appShareAppId; //h5分享网页时候的appId
        public String appShareUrl; //应用对应的首页地址
        public String webNum;

        public String getAppShareUrl() {
            return appShareUrl;
        }

        public void setAppShareUrl(String appShareUrl) {
            this.appShareUrl = appShareUrl;
        }

        public String getAppShareAppId() {
            return appShareAppId;
        }

        public void setAppShareAppId(String appShareAppId) {
            this.appShareAppId = appShareAppId;
        }

        public String getAppShareType() {
            return appShareType;
        }

        public void setAppShareType(String appShareType) {
            this.appShareType = appShareType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getWebQualifications() {
            return webQualifications;
        }

        public void setWebQualifications(String webQualifications) {
            this.webQualifications = webQualifications;
        }

        /**
         * Returns the raw visibility text; the reader decides what counts as visible.
         */
        public String getWebShowFlag() {
            return webShowFlag;
        }

        public void setWebShowFlag(String webShowFlag) {
            this.webShowFlag = webShowFlag;
        }

        public String getCstAppraiseImg() {
            return cstAppraiseImg;
        }

        public void setCstAppraiseImg(String cstAppraiseImg) {
            this.cstAppraiseImg = cstAppraiseImg;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getOrgHonorImg() {
            return orgHonorImg;
        }

        public void setOrgHonorImg(String orgHonorImg) {
            this.orgHonorImg = orgHonorImg;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShareWord() {
            return shareWord;
        }

        public void setShareWord(String shareWord) {
            this.shareWord = shareWord;
        }

        public String getOrgEnviImg() {
            return orgEnviImg;
        }

        public void setOrgEnviImg(String orgEnviImg) {
            this.orgEnviImg = orgEnviImg;
        }

        /**
         * Returned exactly as stored, so any leading zeros or formatting in the text remain.
         */
        public String getWebNum() {
            return webNum;
        }

        public void setWebNum(String webNum) {
            this.webNum = webNum;
        }
    }
}
