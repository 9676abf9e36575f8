/*
 * Holds the app's shared settings and cross-screen state as static fields of one class: server
 * addresses built from the build's base URL, numeric codes grouped in blocks of ten, request key
 * strings, a folder path under external storage, and many holders that one screen writes and
 * another reads. No methods exist, so data moves only by assigning these fields, and callers set
 * the order: a field must be written before the screen that reads it runs. Strings start empty and
 * lists start as empty ArrayLists. Entity holders start either as fresh empty instances or as
 * null, so readers of the null ones must check first.
 */
package com.mivafen.jiazheng.config;

import android.os.Environment;

import com.mivafen.jiazheng.bean.BlacklistEntity;
import com.mivafen.jiazheng.bean.CertificateSelectlistEntity;
import com.mivafen.jiazheng.bean.CompanyMainInfoEntity;
import com.mivafen.jiazheng.bean.ContractDateEntity;
import com.mivafen.jiazheng.bean.CustomerDetailsInfoEntity;
import com.mivafen.jiazheng.bean.CustomerListEntity;
import com.mivafen.jiazheng.bean.CustomerMatchingEntity;
import com.mivafen.jiazheng.bean.EvaluatelistEntity;
import com.mivafen.jiazheng.bean.FinancelistEntity;
import com.mivafen.jiazheng.bean.HouseListEntity;
import com.mivafen.jiazheng.bean.HouseResumeEntity;
import com.mivafen.jiazheng.bean.IdcardInfoEntity;
import com.mivafen.jiazheng.bean.MatchmakinSelectEntity;
import com.mivafen.jiazheng.bean.MatchmakingListEntity;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.bean.PromotionInfoEntity;
import com.mivafen.jiazheng.bean.SkillTypeEntity;
import com.mivafen.jiazheng.bean.StaffListInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the non-final fields are global mutable state for the whole process,
 * shared by all screens. Nothing here synchronizes them, so under the Java memory model a write
 * made on a background thread is not guaranteed to be visible to the main thread. If Android
 * recreates the process, every field goes back to its initializer, and values set earlier in the
 * session are lost.
 */
public class Constants {
    /**
     * This field is not final, so any code can reassign it at run time. Readers see whatever was
     * written last, not only this initializer.
     */
    public static String WeChat = "YOUR_WECHAT_APP_ID";  //换成自己的 ****
    /**
     * Starts at -3 and is a plain static int. Whatever value a writer stores stays visible to
     * every later reader until it is written again.
     */
    public static int wxpayResult = -3;  //微信支付结果

    /**
     * Built by appending a fixed path to BuildConfig.BASE_URL. For example, a base of X gives
     * X/api/fileUploadUrl. Because BuildConfig is generated per build variant, the address changes
     * with the variant built, not at run time.
     */
    public static final String PICTURE_PATH = com.mivafen.jiazheng.BuildConfig.BASE_URL + "/api/fileUploadUrl";//上传图片

    /**
     * Uses the same base as PICTURE_PATH with a different path. Changing BASE_URL in the build
     * config moves both addresses together.
     */
    public static final String IDCARD_PATH = com.mivafen.jiazheng.BuildConfig.BASE_URL + "/api/idCardUploadUrl";

    /**
     * Both numbers are compile-time constants, so javac copies their values into every class that
     * uses them. Changing one means recompiling those classes.
     */
    public static final int NUMBER_ONE = 1;//常量代表1
    /**
     * A zero-valued counterpart to NUMBER_ONE, under the same inlining rule.
     */
    public static final int NUMBER_ZERO = 0;//常量代表是0


    //----------------------------------------------------家政公司模块-----------------------------------------------------------
    //-----------家政人员-----------
    public static int intHIdCardPic = 10000;
    /**
     * None of these codes is final, so none is a compile-time constant. They cannot be used as
     * case labels in a switch and must be compared with if/else. Any code can also overwrite them
     * at run time.
     */
    public static int intHJob = 10001;
    public static int intHSkill = 10002;
    public static int intHheadPic = 10003;
    /**
     * Staff codes rise by one from 10000 to 10008. The customer group below starts again at 10011,
     * leaving a gap before the next block of ten.
     */
    public static int intHLifePic = 10004;
    public static int intHCertificatePic = 10005;
    public static int intHInPic = 10006;
    public static int intHMapAdress = 10007;
    /**
     * This is the last staff code. Adding another staff code at 10009 stays inside this block of
     * ten.
     */
    public static int intHCertificate = 10008;

    //-----------客户-----------
    public static int intCJob = 10011;

    /**
     * Customer codes run 10011, 10012, 10013, one apart inside the 10010 block.
     */
    public static int intCMapAdress = 10012;

    public static int intCMedicalReport = 10013;

    //-----------商机-----------
    public static int intSH = 10020;

    /**
     * Codes for this group sit in the 10020 block, from 10020 to 10024.
     */
    public static int intSJob = 10021;

    public static int intSSkill = 10022;

    public static int intSMapAdress = 10023;

    /**
     * This is the highest code in the 10020 block. The next group starts at 10030.
     */
    public static int intSDate = 10024;

    //-----------商机规则-----------
    public static int intSC = 10030;
    /**
     * The rules group uses 10030 to 10032.
     */
    public static int intSCDate = 10031;
    public static int intSCJob = 10032;

    //-----------合同模板-----------
    public static int intContractJob = 10040;
    /**
     * Contract template codes occupy 10040 and 10041.
     */
    public static int intContractPic = 10041;

    //-----------公司资料-----------
    public static int intMyCompanyAdress = 10050;
    /**
     * Company profile codes run from 10050 to 10054, five values in one block.
     */
    public static int intCompanyLogPic = 10051;
    public static int intCompanyAdress = 10052;
    public static int intCompanyCertimg = 10053;
    /**
     * Closes the company block at 10054. Contract management starts fresh at 10060.
     */
    public static int intCompanyStaff = 10054;

    //-----------合同管理-----------
    public static int intContractList = 10060;

    /**
     * The contract management group uses 10060 to 10062.
     */
    public static int intContractCreat = 10061;

    /**
     * The highest code in the 10060 block.
     */
    public static int intContractCH = 10062;

    //-----------公告-----------
    public static int intNotice = 10070;

    //-----------新闻-----------
    public static int intNew = 10080;

    //-----------资讯-----------
    public static int intPromotionLogo = 10090;
    /**
     * Codes in the 10090 block. These names share a stem with the promotionLogo and
     * promotionBanner strings further down.
     */
    public static int intPromotionUpDate = 10091;
    /**
     * Ends the 10090 block at 10092. The next module begins at 10100.
     */
    public static int intPromotionBanner = 10092;

    //-----------房产中介模块-----------
    //-----------个人资料-----------
    public static int intMHead = 10100;
    /**
     * The second code in the 10100 block, after intMHead at 10100.
     */
    public static int intMadress = 10101;

    //------------详情图标--------------
    public static int intMdetails = 10110;
    /**
     * Follows intMdetails by one, in the same 10110 block.
     */
    public static int intMscreen = 10111;

    //-----------金融-----------
    public static int intFinanceAdd = 10110;

    //-----------黑名单-----------
    public static int intBlacklist = 10120;

    //-----------评价-----------
    public static int intEvaluate = 10130;

    //-----------证书模板-----------
    public static int intCertificateHead = 10140;
    //----------------------------------------------------------------------------------------------------------------------------

    //-----------------------------------------------------------家政企业获取图片路径------------------------------------------------
    //图片保存路径
    public static final String prefixPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mivafen_app/";
    //合同创建文件
    public static final String fileTemplatePath = prefixPath + "housekeeping_contracttemplate";
    //double图片名（我的公司和家政人员头像使用）
    public static final String NAMEPICADDRESS = fileTemplatePath + "/";
    /**
     * This field has no initializer, so as a static int it starts at 0 until some code assigns it.
     */
    public static int OUTINDEX;
    //上传的图片参数
    public static String PICPARAM = "";
    //--------------------------------------------------------------------------------------------------------------------------------

    //<---------------------------------------------家政公司跳转类型-------------------------------------------------------------->

    //客户和合同跳转
    public static String cId = "";
    /**
     * Holds the name that goes with cId. Both are plain statics, so a value set for one screen
     * stays in place until it is overwritten, even when a later screen opens without setting them.
     */
    public static String cName = "";

    //家政人员详情跳转类型
    public static String intoHDetails = "";
    //客户详情跳转类型
    public static String intoCDetails = "";
    //商机详情跳转类型
    public static String intoMDetails = "";
    //合同用户详情跳转
    public static String userId = "";
    //创建合同用家政人员
    public static HouseResumeEntity houseResumeEntity = new HouseResumeEntity();
    //创建合同用客户id
    public static String hId = "";
    //创建合同用客户Name
    public static String hIdName = "";
    //家政人员订单
    public static HouseListEntity.HouseList houseResumeEntityHouseList = new HouseListEntity.HouseList();
    //客户订单
    public static CustomerListEntity.Customer customerListEntityCustomer = new CustomerListEntity.Customer();
    //商机详情订单
    public static MatchmakingListEntity.VisitorList visitorList = new MatchmakingListEntity.VisitorList();
    //创建合同用客户id
    public static String mId = "";
    //创建合同用客户Name
    public static String mIdName = "";

    //<---------------------------------------------家政跳转类型结束------------------------------------------------------------>
    //------------------------------------------------------------------------------------------------------------------------------------------

    //<---------------------------------------------------------家政企业----------------------------------------------------------------------->

    //家政新增人员参数----------
    //选择的工种大类
    public static String chooseJobBigTitle = "";
    //选择的工种ID
    public static String chooseJobId = "";
    //选择的工种标题
    public static String chooseJobTitle = "";
    //选择的技能id
    public static List<SkillTypeEntity.Skill> chooseSkillId = new ArrayList<>();
    //头像图片
    public static String choosePic = "";
    //填写的地址
    public static String chooseIdcurAddress = "";
    //所在城市
    public static String chooseCurCity = "";
    //所在省份
    public static String chooseCurProvince = "";
    //所在街道
    public static String chooseCurAddressPosition = "";
    //临时保存的头像照片
    public static String chooseTemporaryPic = "";
    //--------------------------------------------------------------------------------------------------------------------------

    //家政人员更新----------
    //身份证信息
    public static IdcardInfoEntity.IdcardInfo hIdcardInfo = null;
    //手机号码
    public static String hPHone = "";
    //姓名
    public static String hName = "";
    //身份证号码
    public static String hIdcard = "";
    //出生日期
    public static String hBirthday = "";
    //详细地址
    public static String hAddress = "";
    //性别
    public static String hSex = "";
    //身份证地址
    public static String hIdcardAddress = "";
    //民族
    public static String hNation = "";
    //属相
    public static String hZodiac = "";
    //星座
    public static String hConstellation = "";
    //身份证地址
    public static String hIdCardAddress = "";
    //选择的工种大类
    public static String chooseHJobBigTitle = "";
    //选择的工种ID
    public static String chooseHJobId = "";
    //选择的工种标题
    public static String chooseHJobTitle = "";
    //选择的技能id
    public static List<SkillTypeEntity.Skill> chooseHSkillId = new ArrayList<>();
    //选择的技能名称
    public static String chooseHSkillName = "";
    //居住方式
    public static String chooseHStayhome = "";
    //工作经验
    public static String chooseHJobExperience = "";
    //异地服务
    public static String chooseHOffsite = "";
    //学历
    public static String chooseHEducation = "";
    //婚姻状况
    public static String chooseHMaritalstatus = "";
    //填写的地址
    public static String chooseHIdcurAddress = "";
    //所在城市
    public static String chooseHCurCity = "";
    //所在省份
    public static String chooseHCurProvince = "";
    //所在街道
    public static String chooseHCurAddressPosition = "";
    //血型
    public static String chooseHBloodType = "";
    //身高
    public static String chooseHHeight = "";
    //体重
    public static String chooseHWeight = "";
    //个人简介
    public static String chooseHIntroduce = "";
    //是否有体检报告
    public static String chooseHIsMedicalReport = "";
    //家政员语言
    public static String chooseHLanguage = "";
    //紧急电话
    public static String chooseHUrgentPhone = "";
    /**
     * This field sits in the staff-update group between the emergency phone and the salary range.
     * Like its neighbours, it starts empty and keeps whatever a screen last wrote.
     */
    public static String chooseHMoths = "";
    //最小薪资
    public static String chooseHMinSalary = "";
    //最大薪资
    public static String chooseHMaxSalary = "";
    //证书
    public static List<SkillTypeEntity.Skill> chooseHProfessionalCertId = new ArrayList<>();
    //证书名
    public static String chooseHProfessionalCert = "";
    //图片
    public static String chooseHLogo = "";
    /**
     * The picture fields come in String-and-List pairs for each kind of picture. Nothing in this
     * class ties a String to its list, so updating one leaves the other as it was.
     */
    public static String chooseHWorkPic = "";
    /**
     * The list is created once at class load and shared. Clearing it keeps references held
     * elsewhere pointing at the same list. Assigning a new ArrayList would leave those holders on
     * the old one.
     */
    public static List<String> chooseHWorkPicL = new ArrayList<>();
    /**
     * This is the String half of the certificate-picture pair, set independently of
     * chooseHcCertPicL.
     */
    public static String chooseHcCertPic = "";
    /**
     * This is the shared list for certificate pictures, under the same reference rule as
     * chooseHWorkPicL.
     */
    public static List<String> chooseHcCertPicL = new ArrayList<>();
    /**
     * This is the String half of the third picture pair, next to chooseHAdminPicL.
     */
    public static String chooseHAdminPic = "";
    /**
     * This is the last picture list of the staff-update group. It is also a single shared
     * ArrayList created at class load.
     */
    public static List<String> chooseHAdminPicL = new ArrayList<>();
    //--------------------------------------------------------------------------------------------------------------------------

    //客户新增----------
    //选择的工种大类
    public static String chooseCJobBigTitle = "";
    //选择的工种ID
    public static String chooseCJobId = "";
    //选择的工种标题
    public static String chooseCJobTitle = "";
    //填写的地址
    public static String chooseCIdcurAddress = ""; //客户信息
    //所在城市
    public static String chooseCCurCity = ""; //客户信息
    //所在省份
    public static String chooseCCurProvince = ""; //客户信息
    //所在街道
    public static String chooseCCurAddressPosition = ""; //客户信息

    //客户匹配需要的参数
    //客户匹配信息
    public static CustomerMatchingEntity customerMatching = null;
    //客户信息
    public static CustomerDetailsInfoEntity.CstInfo cstInfo = null;
    //客户账号ID
    public static String CAccountId = "";
    //客户账号Name
    public static String CAccountName = "";
    //--------------------------------------------------------------------------------------------------------------------------

    //商机新增----------
    //期望住家
    public static String chooseSStayhome = "";
    //紧急程度
    public static String chooseSStatus = "";
    //性别
    public static String chooseSSex = "";
    //籍贯
    public static String chooseSNativeplace = "";
    //个人小区
    public static String chooseSCAddress = "";
    //工作经验
    public static String chooseSJobExperience = "";
    //年龄下限
    public static String chooseSMinAge = "";
    //年龄上限
    public static String chooseSMaxAge = "";
    //选择的工种大类
    public static String chooseSJobBigTitle = "";
    //选择的工种ID
    public static String chooseSJobId = "";
    //选择的工种标题
    public static String chooseSJobTitle = "";
    //选择的技能id
    public static List<SkillTypeEntity.Skill> chooseSSkillId = new ArrayList<>();
    //选择的技能名称
    public static String chooseSSkillName = "";
    //填写的地址
    public static String chooseSIdcurAddress = ""; //客户信息
    //所在城市
    public static String chooseSCurCity = ""; //客户信息
    //所在省份
    public static String chooseSCurProvince = ""; //客户信息
    //所在街道
    public static String chooseSCurAddressPosition = ""; //客户信息
    //最小月薪
    public static String chooseSminMonthSalary = ""; //客户信息
    //最大月薪
    public static String chooseSmaxMonthSalary = ""; //客户信息
    //学历
    public static String chooseSeducation = ""; //客户信息
    //--------------------------------------------------------------------------------------------------------------------------

    //商机规则新增----------
    //客户金额
    public static String chooseCSalary = "";
    //单位
    public static String chooseSSalary = "";
    //状态
    public static String chooseSCStatus = "";
    //选择的工种大类
    public static String chooseSCJobBigTitle = "";
    //选择的工种ID
    public static String chooseSCJobId = "";
    //选择的工种标题
    public static String chooseSCJobTitle = "";
    //客户备注
    public static String chooseSCRemarks = "";
    //--------------------------------------------------------------------------------------------------------------------------

    public static final String IMOBILE = "imobile";//手机号码
    /**
     * These final String literals are compile-time constants, so javac copies each value into
     * every caller. Editing a key string has no effect in classes that were not recompiled.
     */
    public static final String SECRETKEY = "secretKey";//验证码
    /**
     * The key string is "name", which differs from the field name. Callers send whatever text is
     * stored here, not the identifier.
     */
    public static final String LOGIN_NAME = "name";//登录用户名
    /**
     * The stored key text is "passworld", and it is used exactly as written.
     */
    public static final String LOGIN_PASSWOELD = "passworld";//登录用户密码

    //企业登录密码参数
    public static final String FH_IMOBILE = "tel";//手机号码
    /**
     * FH_IMOBILE above uses the key "tel", while IMOBILE uses "imobile". The two phone-number keys
     * are different strings and cannot be swapped.
     */
    public static final String HEADPATH = "headpath";//上传头像地址
    public static final String FULLNAME = "fullname";//上传真实姓名
    public static final String NICKNAME = "nickname";//上传昵称
    /**
     * This is a key string like its neighbours. Its text "file_path" is what goes on the wire.
     */
    public static final String FILE_PATH = "file_path";

    //判断今天如果第一次上传图片
    public static final String ISONE = "isone";
    /**
     * sessionId 与token选其一
     */
    public static final String SESSIONID = "sessionId";//秘钥sessionId
    /**
     * The key string is "token", the counterpart of SESSIONID's "sessionId".
     */
    public static final String TOKEN = "token";//秘钥token

    /**
     * The key string is "status", also inlined into callers at compile time.
     */
    public static final String STATUS = "status";//返回数据的状态
    /**
     * A key whose text is "ring", with no comment of its own.
     */
    public static final String RING_NAME = "ring";

    //<---------------------------------------------------------家政企业----------------------------------------------------------------------->

    //<--------------------------------------------------------家政企业获取资料-----------------------------------------------------------------

    //家政人员更新----------
    public static String headPath = ""; //头像照片

    //-----------------------------------------------------------------------------------------------------------------------------------------

    //我的公司资料----------
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //公司信息
    public static CompanyMainInfoEntity companyMainInfoEntity = null;
    //公司员工信息
    public static StaffListInfoEntity.AccountList compoanyStaff = null;
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //合同
    //用的是今天 -> 结束时间日期比较
    public static ContractDateEntity contractDateEntity = null;
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //创建合同
    //合同ID
    public static String contractId = "";
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //个人资料更新
    //头像地址
    public static String upCompanyLogo = ""; //头像照片
    //-----------------------------------------------------------------------------------------------------------------------------------------

    //-----------------------------------------------------------------------------------------------------------------------------------------
    //-----------------------------------------------------------------------------------------------------------------------------------------
    //家政获取资讯公告
    //公告
    public static String noticeTypCode = "";
    //新闻
    public static String newTypCode = "";
    //推广
    public static String promotionLogo = "";
    /**
     * This holds a banner value next to promotionLogo. Both start empty, and each is written
     * separately.
     */
    public static String promotionBanner = "";
    //详情
    public static PromotionInfoEntity.WebInfo promotioninfo = null;
    //-----------------------------------------------------------------------------------------------------------------------------------------

    //<----------------------------------------------------------房产获取资料-------------------------------------------------------------->
    //房产员更新----------
    //头像照片
    public static String mHead = "";
    //电话
    public static String mPhone = "";
    //出生日期
    public static String mBirthday = "";
    //详细地址
    public static String mAddress = "";
    //姓名
    public static String mName = "";
    //身份证号码
    public static String mIdcard = "";
    //性别
    public static String mSex = "";
    //属相
    public static String mZodiac = "";
    //星座
    public static String mConstellation = "";
    //身份证地址
    public static String mIdCardAddress = "";
    //血型
    public static String mBloodType = "";
    //填写的地址
    public static String mIdcurAddress = "";
    //所在城市
    public static String mCurCity = "";
    //所在省份
    public static String mCurProvince = "";
    //所在街道
    public static String mCurAddressPosition = "";
    //学历
    public static String mEducation = "";
    //最小薪资
    public static String mMinSalary = "";
    //最大薪资
    public static String mMaxSalary = "";
    //个人简介
    public static String mIntroduction = "";
    //身高
    public static String mHeight = "";
    //体重
    public static String mWeight = "";
    //QQ
    public static String mQQ = "";
    //微信
    public static String mWechatNo = "";
    //学校
    public static String mSchool = "";
    //专业
    public static String mMajor = "";
    //押金
    public static String mDeposit = "";
    //工作单位
    public static String mWorkCompany = "";
    //民族
    public static String mNation = "";
    //爱好
    public static String mHobby = "";
    //婚姻状况
    public static String mMaritalstatus = "";
    //职业状况
    public static String mVocation = "";
    //行业
    public static String mIndustry = "";
    // 是否有车贷
    public static String mCarLoan = "";
    // 是否有购车
    public static String mCarStatus = "";
    // 是否有房贷
    public static String mHouseLoan = "";
    // 是否有购房
    public static String mHouseStatus = "";
    //健康状况
    public static String mHealthStatus = "";
    //---------------------------------------------------------------------------------------------------------------------------------------------------------

    //<---------------客源录入---------------->
    public static String mSAdress = "";
    /**
     * Client-source entry keeps each range as separate min and max Strings. Nothing here checks
     * that min is at or below max. As text, "9" compares greater than "10", so any order check
     * needs numeric parsing first.
     */
    public static String mSEducation = "";
    public static String mSMinSalary = "";
    public static String mSMaxSalary = "";
    public static String mSMinAge = "";
    public static String mSMaxAge = "";
    /**
     * The height range follows the same split min/max String pattern as salary and age.
     */
    public static String mSMinHeight = "";
    public static String mSMaxHeight = "";
    /**
     * The weight range is again two independent Strings, with no shared bound check in this class.
     */
    public static String mSMinWeight = "";
    public static String mSMaxWeight = "";
    /**
     * This group stores health, housing, hobby, marital, vocation and industry choices as single
     * Strings, one value each.
     */
    public static String mSHealthStatus = "";
    public static String mSHouseStatus = "";
    public static String mSHobby = "";
    public static String mSMaritalstatus = "";
    public static String mSVocation = "";
    public static String mSIndustry = "";
    /**
     * This is the last field of the entry group. A free-text remark, it starts empty like the
     * others.
     */
    public static String mOtherRemark = "";
    //---------------客源录入---------------->

    //<---------------客源更新---------------->
    public static String mSSAdress = "";
    /**
     * Client-source update mirrors the entry group with an extra S in each name. Its fields are
     * separate statics, so writing one group never changes the other.
     */
    public static String mSSEducation = "";
    /**
     * Several update fields come paired with a …Name field, such as mSSEducation with
     * mSSEducationName. The two Strings are set independently, and nothing keeps them matched.
     */
    public static String mSSEducationName = "";
    public static String mSSMinSalary = "";
    public static String mSSMaxSalary = "";
    public static String mSSMinAge = "";
    public static String mSSMaxAge = "";
    public static String mSSMinHeight = "";
    public static String mSSMaxHeight = "";
    /**
     * The industry value and its name companion follow the same independent pairing.
     */
    public static String mSSIndustry = "";
    public static String mSSIndustryName = "";
    /**
     * The house status value is paired with mSSHouseStatusName, which is set on its own.
     */
    public static String mSSHouseStatus = "";
    public static String mSSHouseStatusName = "";
    /**
     * The marital status value is paired with mSSMaritalstatusName.
     */
    public static String mSSMaritalstatus = "";
    public static String mSSMaritalstatusName = "";
    /**
     * The health status value is paired with mSSHealthStatusName, which ends the paired fields.
     */
    public static String mSSHealthStatus = "";
    public static String mSSHealthStatusName = "";
    /**
     * The update group has this sex field, while the entry group above has none.
     */
    public static String mSSex = "";
    //---------------客源更新---------------->

    //新增客户参数
    public static MatchmakinSelectEntity matchmakinSelectEntity = null;

    //获取客源user参数
    public static MatchmakingResumeEntity matchmakingResumeEntity = null;

    //---------------------------------------------------------------------------------------------------------------------------------------------------------


    //<----------------------------------------------------------金融跳转部分-------------------------------------------------------------->

    //金融跳转参数
    public static FinancelistEntity.Financelist financelistEntity = null;

    //黑名单跳转参数
    public static BlacklistEntity.Blacklist blacklistEntityBlacklist = null;

    //客户评论参数
    public static EvaluatelistEntity.CompanyAppraise evaluatelistEntityCompanyAppraise = null;

    //证书模板参数
    public static CertificateSelectlistEntity certificateSelectlistEntity = null;
    /**
     * Certificate-template selection keeps ids and names as separate Strings: categoryId with
     * categoryName, and levelId with levelName. Each starts empty.
     */
    public static String categoryId = "";
    public static String categoryName = "";
    /**
     * This is a picture value for the certificate template. It is independent of the list-based
     * picture holders above.
     */
    public static String certPic = "";
    /**
     * The level id goes with levelName below. The two are assigned independently.
     */
    public static String levelId = "";
    public static String levelName = "";
    /**
     * This is the last certificate-template field, an id string that starts empty.
     */
    public static String mechanismId = "";

    /**
     * This is a status String, not a boolean. Readers compare text, and before any assignment they
     * see an empty string.
     */
    public static String vipStatus = "";
    /**
     * Also a String flag that starts empty. Any check on it is a text comparison.
     */
    public static String agentFlag = "";

}
