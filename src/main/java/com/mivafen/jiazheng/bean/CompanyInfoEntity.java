/*
 * Wraps a company record in a single info field whose type is the inner CompanyInfo class, a flat
 * holder of forty-two public string fields with one getter and one setter each. Every value is a
 * String, including counts, balances, times and status codes, so no parsing, range check or
 * default happens inside. The wrapper keeps nothing but the info reference. Callers reach each
 * value either directly through its public field or through its accessor, and both paths touch the
 * same storage.
 */
package com.mivafen.jiazheng.bean;

public class CompanyInfoEntity {

    /**
     * Stays null until it is set, so getInfo returns null for an entity whose info was never
     * assigned, and callers must check before reading any CompanyInfo field.
     */
    public CompanyInfo info;

    public CompanyInfo getInfo() {
        return info;
    }

    public void setInfo(CompanyInfo info) {
        this.info = info;
    }

    /**
     * CompanyInfo is a non-static inner class, so every instance holds an implicit reference to an
     * enclosing CompanyInfoEntity, and code outside must create one as entity.new CompanyInfo()
     * rather than with a plain new.
     */
    public class CompanyInfo {
        /**
         * id : 公司id
         * companyNo : 公司编号
         * companyName : 公司名称
         * score : 商家余额
         * totalScore : 累计充值积分
         * accountNum : 可用VIP点数
         * totalAccountNum : VIP点数
         * contactNum : 已查看商机数
         * contactTotalNum : 商机总数
         * vipStatus : VIP会员状态
         * vipEndTime : VIP有效期
         * companyAbbreviation : 公司简称
         * storeAddress : 公司地址
         * storeAddressPosition : 公司坐标ID
         * houseNumber : 门牌号
         * adminUserId : 用户账户ID
         * adminUserName : 用户账号手机号码
         * adminUserMobile : 登录手机号码
         * createTime : 入驻时间
         * vipAddTime : 首次开通VIP时间
         * updateTime : 更新时间
         * recommenderName : 推荐人
         * signType : 商家合同类型
         * contractSignImg : 合同图片
         * plfSalesId : 业务员ID
         * status : 用户状态
         * adminRemark : 管理员备注
         * isCheck : 合同认证状态
         * storeProvince : 省
         * storeCity : 市
         * storePhone : 公司电话号码
         * icon : 公司图标
         * certImg : 营业资质
         * webStatus : 显示状态
         * webBanner : banner图链接
         * webQualifications : 营业资质显示状态
         * introduce : 公司介绍
         * color : 色卡
         * shareWord : 分享语
         * webShowFlag : 电子名片是否显示
         */

        public String id;
        /**
         * companyNo is kept apart from id, and nothing ties the two together or checks one against
         * the other.
         */
        public String companyNo;
        public String companyName;
        /**
         * score and totalScore are set separately and never compared here; for arithmetic a caller
         * must parse them, and parsing a null or non-numeric value throws.
         */
        public String score;
        public String totalScore;
        /**
         * accountNum and totalAccountNum form another pair with no enforced relation, so an
         * available count larger than the total is stored without complaint.
         */
        public String accountNum;
        public String totalAccountNum;
        /**
         * Likewise, contactNum is not bounded by contactTotalNum; a ratio such as 3 of 10 has to
         * be computed by the caller after parsing both.
         */
        public String contactNum;
        public String contactTotalNum;
        /**
         * vipStatus is an opaque string code, so comparisons need equals on its value, since ==
         * compares references.
         */
        public String vipStatus;
        /**
         * vipEndTime, like createTime, vipAddTime and updateTime below, is plain text with no
         * parsing or format check here, so any date handling happens in the caller.
         */
        public String vipEndTime;
        public String companyAbbreviation;
        /**
         * The address is split over storeAddress, storeAddressPosition and houseNumber, with
         * province and city held further down; joining them for display is left to the caller.
         */
        public String storeAddress;
        public String storeAddressPosition;
        public String houseNumber;
        /**
         * adminUserId, adminUserName and adminUserMobile are three independent strings, and
         * setting one does not update the others.
         */
        public String adminUserId;
        public String adminUserName;
        public String adminUserMobile;
        public String createTime;
        public String vipAddTime;
        public String updateTime;
        public String recommenderName;
        /**
         * signType and contractSignImg share their names with fields of CompanyContractInfoEntity,
         * but each class holds its own copy, and nothing here keeps them in step.
         */
        public String signType;
        public String contractSignImg;
        public String plfSalesId;
        /**
         * status and isCheck are distinct string codes with no shared logic here, so changing one
         * leaves the other as it was.
         */
        public String status;
        public String adminRemark;
        public String isCheck;
        public String storeProvince;
        public String storeCity;
        public String storePhone;
        /**
         * icon, certImg and webBanner are plain strings, and nothing checks that a value forms a
         * loadable address.
         */
        public String icon;
        public String certImg;
        /**
         * webStatus, webQualifications and webShowFlag are three separate flags stored as text, so
         * reading any of them as a boolean needs an explicit comparison against the expected code.
         */
        public String webStatus;
        public String webBanner;
        public String webQualifications;
        /**
         * introduce and shareWord are free text that may be empty or null, and no length limit is
         * applied.
         */
        public String introduce;
        /**
         * color is held as text; any conversion into a displayable color happens in the caller,
         * which has to handle a null or malformed value.
         */
        public String color;
        public String shareWord;
        public String webShowFlag;
        /**
         * logo is stored next to icon as a separate string, so setting one leaves the other
         * unchanged.
         */
        public String logo;
        /**
         * phoneWay keeps its code as a String, so the values 1 and 2 in the trailing note must be
         * compared as "1" and "2".
         */
        public String phoneWay; //1.自己的电话 2.公司电话

        /**
         * Each accessor pair below only reads or writes its public field, with no trimming,
         * validation or defaulting, so a getter returns exactly what the last setter call or
         * direct field write stored, including null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getTotalAccountNum() {
            return totalAccountNum;
        }

        public void setTotalAccountNum(String totalAccountNum) {
            this.totalAccountNum = totalAccountNum;
        }

        public String getContactNum() {
            return contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public String getContactTotalNum() {
            return contactTotalNum;
        }

        public void setContactTotalNum(String contactTotalNum) {
            this.contactTotalNum = contactTotalNum;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(String vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public String getCompanyAbbreviation() {
            return companyAbbreviation;
        }

        public void setCompanyAbbreviation(String companyAbbreviation) {
            this.companyAbbreviation = companyAbbreviation;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreAddressPosition() {
            return storeAddressPosition;
        }

        public void setStoreAddressPosition(String storeAddressPosition) {
            this.storeAddressPosition = storeAddressPosition;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public void setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
        }

        public String getAdminUserId() {
            return adminUserId;
        }

        public void setAdminUserId(String adminUserId) {
            this.adminUserId = adminUserId;
        }

        public String getAdminUserName() {
            return adminUserName;
        }

        public void setAdminUserName(String adminUserName) {
            this.adminUserName = adminUserName;
        }

        public String getAdminUserMobile() {
            return adminUserMobile;
        }

        public void setAdminUserMobile(String adminUserMobile) {
            this.adminUserMobile = adminUserMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVipAddTime() {
            return vipAddTime;
        }

        public void setVipAddTime(String vipAddTime) {
            this.vipAddTime = vipAddTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRecommenderName() {
            return recommenderName;
        }

        public void setRecommenderName(String recommenderName) {
            this.recommenderName = recommenderName;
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

        public String getPlfSalesId() {
            return plfSalesId;
        }

        public void setPlfSalesId(String plfSalesId) {
            this.plfSalesId = plfSalesId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAdminRemark() {
            return adminRemark;
        }

        public void setAdminRemark(String adminRemark) {
            this.adminRemark = adminRemark;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getStoreProvince() {
            return storeProvince;
        }

        public void setStoreProvince(String storeProvince) {
            this.storeProvince = storeProvince;
        }

        public String getStoreCity() {
            return storeCity;
        }

        public void setStoreCity(String storeCity) {
            this.storeCity = storeCity;
        }

        public String getStorePhone() {
            return storePhone;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCertImg() {
            return certImg;
        }

        public void setCertImg(String certImg) {
            this.certImg = certImg;
        }

        public String getWebStatus() {
            return webStatus;
        }

        public void setWebStatus(String webStatus) {
            this.webStatus = webStatus;
        }

        public String getWebBanner() {
            return webBanner;
        }

        public void setWebBanner(String webBanner) {
            this.webBanner = webBanner;
        }

        public String getWebQualifications() {
            return webQualifications;
        }

        public void setWebQualifications(String webQualifications) {
            this.webQualifications = webQualifications;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getShareWord() {
            return shareWord;
        }

        public void setShareWord(String shareWord) {
            this.shareWord = shareWord;
        }

        public String getWebShowFlag() {
            return webShowFlag;
        }

        public void setWebShowFlag(String webShowFlag) {
            this.webShowFlag = webShowFlag;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPhoneWay() {
            return phoneWay;
        }

        public void setPhoneWay(String phoneWay) {
            this.phoneWay = phoneWay;
        }
    }
}
