/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Each method turns one
 * call into a request and returns an RxJava Observable that emits the response body, parsed by
 * Gson into a JsonObject, so reading fields out of the result is left to callers. GET methods put
 * every value in query parameters. Most POST methods take a FormBody that the caller has already
 * built, with field names that must match what the server expects. Most calls carry a token
 * string, either as a query parameter or inside the body. Exactly two methods add the Encrypt
 * header, and one method uploads a multipart file to a URL the caller supplies.
 */
package com.mivafen.jiazheng.networkUtils;

import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds an implementation of this interface at runtime. Creating it needs a call adapter
 * that can return rx.Observable and a converter that can produce a Gson JsonObject, or method
 * lookup fails. A null query value is left out of the URL, and the remaining values are appended
 * in the order the parameters are declared. Two methods are named updateStatus. Three strings go
 * to /api/cst/updateStatus, while four go to /api/staff/updateStatus with token second, so the
 * number of arguments picks the endpoint.
 */
public interface api {

    // 登陆
    @POST("/api/loginPwd")
    Observable<JsonObject> login(@Body FormBody body);

    // 首页初始化信息
    @GET("/api/index/getInitInfo")
    Observable<JsonObject> getInitInfo( @Query("token") String token);

    // 获取验证码
    @GET("/api/sendSms")
    Observable<JsonObject> getCode(@Query("mobile") String mobile,
                                   @Query("type") String type);

    // 注册
    @POST("/api/index/regOrg")
    Observable<JsonObject> register(@Body FormBody body);

    // 添加标签
    @GET("/api/tool/addTag")
    Observable<JsonObject> toolAddTag(@Query("type") String type,
                                      @Query("title") String title,
                                      @Query("token")String token);

    // 忘记密码
    @POST("/api/findPwd")
    Observable<JsonObject> forgetPassword(@Body FormBody requestBody);
    /**
     * Unlike its neighbours, this path has no leading slash, so Retrofit resolves it relative to
     * the base URL's path. With a base path of /a/, the request goes to
     * /a/user-service/user/forgetpass, while a slash-led path like /api/findPwd drops /a/. If the
     * base path has no trailing slash, its last segment is replaced instead.
     */
    @POST("user-service/user/forgetpass")
    Observable<JsonObject> forgetpass(@Body FormBody requestBody);

    // 版本信息（加密请求）
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/niuyun-service/system/version")
    Observable<JsonObject> getVersion();

    // 设置登录密码（加密请求）
    @Encrypt
    @Headers("Encrypt:true")
    @POST("/user-service/user/setloginpass")
    Observable<JsonObject> updateloginpass(
            @Body FormBody requestBody);

    // 上传文件到指定地址
    @Multipart
    @POST
    Observable<JsonObject>oldresres(@Url String url,
                         @Part MultipartBody.Part file);

    // 获取用户信息
    @GET("/api/companyMine/getSelfInfo")
    Observable<JsonObject> getSelfInfo(@Query("token") String token);

    // 我的页面初始化
    @GET("/api/companyMine/initInfo")
    Observable<JsonObject> companyMineInitInfo(@Query("token") String token);

    // 修改头像
    @GET("/api/companyMine/updateHeadImg")
    Observable<JsonObject> updateHeadImg(@Query("headImg") String headImg,
                                                     @Query("token") String token);

    // 修改机构图标
    @GET("/api/companySet/updateIcon")
    Observable<JsonObject> updateIcon(@Query("icon") String headImg,
                                      @Query("token") String token);

    // 获取机构基本信息
    @GET("/api/companySet/getBaseInfo")
    Observable<JsonObject>  getBaseInfo(@Query("token")String token);
    /**
     * The new name travels as a query parameter, so Retrofit URL-encodes it. For example, a name
     * containing spaces or non-ASCII characters is sent percent-encoded in the request line.
     */
    @GET("/api/companyMine/updateName")
    Observable<JsonObject>  updateName(@Query("name")String name,@Query("token")String token);

    // 修改管理员手机号
    @GET("/api/companySet/updateAdminMobile")
    Observable<JsonObject>  updateAdminMobile(@Query("mobile")String mobile,@Query("token")String token);

    // 修改地址
    @GET("/api/companyMine/updateAddress")
    Observable<JsonObject>  updateAddress(@Query("address")String address,
                                          @Query("addressPosition")String addressPosition,
                                          @Query("city")String city,
                                          @Query("province")String province,
                                          @Query("token")String token);

    // 获取标签列表
    @GET("/api/tool/getTagList")
    Observable<JsonObject>  getTagList(@Query("token")String token,@Query("type")String type);

    // 保存客户基本信息
    @POST("/api/cst/saveBaseInfo")
    Observable<JsonObject>  saveBaseInfo(@Body FormBody requestBody);

    // 保存客户账号信息
    @POST("/api/cst/saveAccountInfo")
    Observable<JsonObject>  saveAccountInfo(@Body FormBody requestBody);

    // 获取服务项目技能
    @GET("/api/tool/getItemSkill")
    Observable<JsonObject> getItemSkill(@Query("itemIds") String itemIds,
                                          @Query("token") String token,
                                          @Query("type") String type);

    // 机构设置初始化
    @GET("/api/companySet/initInfo")
    Observable<JsonObject> companySetInitInfo(@Query("token") String token);

    // 保存机构基本信息
    @POST("/api/companySet/saveBaseInfo")
    Observable<JsonObject> companySetSaveBaseInfo(@Body FormBody requestBody);

    // 获取合同模板列表
    @GET("/api/companyContractSet/getContractTemplateList")
    Observable<JsonObject> getContractTemplateList(@Query("token")String token);

    // 修改合同图片
    @GET("/api/companyContractSet/updateContractImg")
    Observable<JsonObject> updateContractImg(@Query("imgUrl") String imgUrl,
                                             @Query("token") String token);

    // 删除合同模板
    @GET("/api/companyContractSet/delContractTemplate")
    Observable<JsonObject> delContractTemplate(@Query("id") String id,
                                               @Query("token") String token);

    // 获取服务类型列表
    @GET("/api/tool/getServiceTypeList")
    Observable<JsonObject> getServiceTypeList(@Query("token") String token);

    // 获取字典列表
    @GET("/api/tool/getDicList")
    Observable<JsonObject> getDicList(@Query("token") String token,
                                      @Query("type") String type);

    // 保存员工个人信息
    @POST("/api/staff/saveSelfInfo")
    Observable<JsonObject> saveSelfInfo(@Body FormBody requestBody);

    // 保存员工工作经历
    @POST("/api/staff/saveWorkInfo")
    Observable<JsonObject> saveWorkInfo(@Body FormBody requestBody);

    // 员工头像和相册
    @POST("/api/staff/saveStaffPic")
    Observable<JsonObject> saveStaffPic(@Body FormBody requestBody);

    // 删除工作经历
    @GET("/api/staff/delWorkInfoById")
    Observable<JsonObject> staffDelWorkInfoById(@Query("id") String id,
                                           @Query("token") String token);

    // 简历搜索
    @POST("/api/staff/pageInfo")
    Observable<JsonObject> pageInfo(@Body FormBody requestBody);

    // 岗位修改
    @POST("/api/staff/saveJobInfo")
    Observable<JsonObject> saveJobInfo(@Body FormBody requestBody);

    // 身份信息修改
    @POST("/api/staff/saveIdentityInfo")
    Observable<JsonObject> saveIdentityInfo(@Body FormBody requestBody);

    // 附加信息修改
    @POST("/api/staff/saveManpowerInfo")
    Observable<JsonObject> saveManpowerInfo(@Body FormBody requestBody);

    // 员工详情
    @GET("/api/staff/getDetail")
    Observable<JsonObject> getDetailH(@Query("id") String id,
                                      @Query("token") String token);

    // 员工动态记录
    @GET("/api/staff/pageStaffTrendsLog")
    Observable<JsonObject> pageStaffTrendsLog(@Query("id") String id,
                                              @Query("pageNum") String pageNum,
                                              @Query("pageSize") String pageSize,
                                              @Query("token") String token);

    // 员工评价
    @GET("/api/staff/getStaffAppraise")
    Observable<JsonObject> staffGetStaffAppraise(@Query("staffId") String staffId,
                                                 @Query("token") String token);

    /**
     * The appraisal is posted as a caller-built FormBody. Because this method declares no query
     * parameters, the token and any staff id must be fields inside that body, unlike
     * staffGetStaffAppraise.
     */
    @POST("/api/staff/saveCompanyAppraise")
    Observable<JsonObject> staffSaveCompanyAppraise(@Body FormBody requestBody);

    /**
     * The staff id goes out as staffId, not id as in most staff endpoints. Both arguments are
     * plain strings, so swapping them compiles but sends the token as the staff id.
     */
    @GET("/api/staff/toMarry")
    Observable<JsonObject> staffToMarry(@Query("staffId") String staffId,
                                        @Query("token") String token);

    // 客户列表
    @POST("/api/cst/pageInfo")
    Observable<JsonObject> cstpageInfo(@Body FormBody requestBody);

    // 删除客户
    @GET("/api/cst/delInfo")
    Observable<JsonObject> cstDelInfo(@Query("id") String id,
                                      @Query("token") String token);

    // 修改客户状态
    @GET("/api/cst/updateStatus")
    Observable<JsonObject> updateStatus(@Query("id") String id,
                                        @Query("status") String status,
                                        @Query("token") String token);

    // 修改客户备注
    @GET("/api/cst/updateCstRemark")
    Observable<JsonObject> updateCstRemark(@Query("id") String id,
                                        @Query("remark") String remark,
                                        @Query("token") String token);

    // 根据服务匹配人员列表
    @POST("/api/cst/matchStaffList")
    Observable<JsonObject> matchStaffList(@Body FormBody requestBody);
    /**
     * Sends the customer id as id, then the token. The Java parameter order is also the order of
     * the query string.
     */
    @GET("/api/cst/getMatchInit")
    Observable<JsonObject>  getMatchInit(@Query("id")String id,@Query("token")String token);

    // 修改员工状态
    @GET("/api/staff/updateStatus")
    Observable<JsonObject> updateStatus(@Query("id") String id,
                                        @Query("token") String token,
                                        @Query("restDate") String restDate,
                                        @Query("status") String status);

    // 客户详情
    @GET("/api/cst/getDetail")
    Observable<JsonObject> getDetail(@Query("token") String token,
                                 @Query("id") String id);

    // 修改合同员工
    @POST("/api/companyContract/updateStaff")
    Observable<JsonObject> updateStaff(@Body FormBody requestBody);

    // 合同详情
    @GET("/api/companyContract/getDetail")
    Observable<JsonObject> companyContractGetDetail(@Query("id") String id,
                                                    @Query("token") String token);
    // 保存合同
    @POST("/api/companyContract/saveInfo")
    Observable<JsonObject> companyContractSaveInfo(@Body FormBody requestBody);

    // 获取跟进列表
    @GET("/api/cst/getFollowList")
    Observable<JsonObject> getFollowList(@Query("id") String id,
                                         @Query("token") String token);

    // 客户合同列表
    @GET("/api/cst/getContractList")
    Observable<JsonObject> getContractList(@Query("id") String id,
                                           @Query("token") String token);

    // 提醒任务列表
    @GET("/api/companyRemindTask/pagInfo")
    Observable<JsonObject> companyRemindTaskPagInfo(@Query("pageNum") String pageNum,
                                                    @Query("pageSize") String pageSize,
                                                    @Query("token") String token);

    // 添加提醒任务
    @POST("/api/companyRemindTask/add")
    Observable<JsonObject> companyRemindTaskAdd(@Body FormBody requestBody);

    // 添加跟进记录
    @POST("/api/cst/addFollowLog")
    Observable<JsonObject> addFollwlog(@Body FormBody requestBody);

    // 身份证信息
    @GET("/api/tool/getIdCardInfo")
    Observable<JsonObject> getIdCardInfo(@Query("idCardNo") String idCardNo);

    // 删除员工
    @GET("/api/staff/delInfo")
    Observable<JsonObject> delInfo(@Query("id") String id,
                                      @Query("token") String token);

    // 删除合同
    @GET("/api/companyContract/delInfo")
    Observable<JsonObject> delcompanyContractInfo(@Query("id") String id,
                                                  @Query("token") String token);

    // 账号初始化
    @GET("/api/companyAccount/getAccountInit")
    Observable<JsonObject> getAccountInit(@Query("token") String token);

    // 查询账号列表
    @GET("/api/companyAccount/getAccountList")
    Observable<JsonObject> getAccountList(@Query("name") String name,
                                          @Query("token") String token);

    // 重置账号密码
    @GET("/api/companyAccount/resetPwd")
    Observable<JsonObject> companyAccountResetPwd(@Query("id") String id,
                                                  @Query("pwd") String pwd,
                                                  @Query("token") String token);

    /**
     * The token is the only value the client sends with this request.
     */
    @GET("/api/companyMine/plfSales")
    Observable<JsonObject> plfSales(@Query("token") String token);

    // 机构微信二维码
    @GET("/api/companyMine/getCompanyWxCodeImg")
    Observable<JsonObject> companyMineGetCompanyWxCodeImg(@Query("token") String token);

    // 添加服务项目
    @GET("/api/companySet/addSkill")
    Observable<JsonObject> addSkill(@Query("id") String id,@Query("title") String title,@Query("token")String token);

    // 系统消息
    @GET("/api/msg/initInfo")
    Observable<JsonObject> msgInitInfo(@Query("token") String token);
    /**
     * Paging values are strings, so callers convert page numbers themselves; for example, page 2
     * of 20 becomes pageNum=2&pageSize=20. A null type removes that parameter instead of sending
     * it empty.
     */
    @GET("/api/msg/pageInfo")
    Observable<JsonObject> msgPageInfo(@Query("pageNum") String pageNum,
                                       @Query("pageSize") String pageSize,
                                       @Query("type") String type,
                                       @Query("token") String token);
    /**
     * Loads a single message by id. Both arguments are strings, so passing them in the wrong order
     * still compiles but sends the wrong values.
     */
    @GET("/api/msg/detail")
    Observable<JsonObject> msgDetail(@Query("id") String id,@Query("token") String token);

    // 公告分页
    @POST("/api/notice/pageCompanyInfo")
    Observable<JsonObject> noticePageCompanyInfo(@Body FormBody noticePageCompanyInfo);

    /**
     * Has the same form-body shape as noticePageCompanyInfo but posts to /api/notice/pageInfo.
     * Because there are no query parameters, any paging or token fields must be inside the
     * FormBody.
     */
    @POST("/api/notice/pageInfo")
    Observable<JsonObject> noticePageInfo(@Body FormBody noticePageInfo);

    /**
     * bizId and type are passed through unchanged alongside the token. If any of the three is
     * null, it is simply missing from the URL.
     */
    @GET("/api/tool/getShareInfo")
    Observable<JsonObject> getShareInfo(@Query("bizId") String bizId,
                                        @Query("token") String token,
                                        @Query("type") String type);

    // 认证中心
    @POST("/api/cert/getInitInfo")
    Observable<JsonObject> certGetInitInfo(@Body FormBody certGetInitInfo);

    /**
     * Posts a caller-built FormBody. The request carries nothing outside that body.
     */
    @POST("/api/cert/getOrgList")
    Observable<JsonObject> certGetOrgList(@Body FormBody certGetOrgList);

    /**
     * Lists records through a FormBody. Any paging values must be fields in the body, not query
     * parameters.
     */
    @POST("/api/cert/pageRecord")
    Observable<JsonObject> certPageRecord(@Body FormBody certPageRecord);

    /**
     * Sits under /api/pay rather than /api/cert, yet is grouped with the certification calls. Its
     * inputs come only from the FormBody.
     */
    @POST("/api/pay/buyCert")
    Observable<JsonObject> payBuyCert(@Body FormBody payBuyCert);

    // 财务记账
    @GET("/api/finance/initInfo")
    Observable<JsonObject> initInfo(@Query("token") String token);
    /**
     * All five values go on the query string in the order pageNum, pageSize, title, type, token.
     * Free text in title is URL-encoded, so search words with spaces arrive percent-encoded.
     */
    @GET("/api/finance/pageBookInfo")
    Observable<JsonObject> financePageBookInfo(@Query("pageNum") String pageNum,@Query("pageSize")String pageSize,@Query("title")String title,@Query("type")String type,@Query("token")String token);
    /**
     * The delete request is issued only when the returned Observable is subscribed. Each further
     * subscription issues it again, so subscribing twice sends two deletes.
     */
    @GET("/api/finance/bookDel")
    Observable<JsonObject> financeBookDel(@Query("id")String id,@Query("token")String token);
    /**
     * Saves a ledger entry from a FormBody, whereas financePageBookInfo reads entries with query
     * parameters.
     */
    @POST("/api/finance/bookSave")
    Observable<JsonObject> financeBookSave(@Body FormBody bookSave);

    // 积分购买
    @GET("/api/pay/buyScore")
    Observable<JsonObject> payBuyScore(@Query("amount")String amount,@Query("token")String token);

    // VIP购买
    @GET("/api/pay/buyVipInit")
    Observable<JsonObject> payBuyVipInit(@Query("token")String token);
    /**
     * Sends the chosen vipId and the token as strings. No conversion or check is done on vipId
     * before it is placed in the URL.
     */
    @GET("/api/pay/buyVip")
    Observable<JsonObject> payBuyVip(@Query("vipId")String vipId,@Query("token")String token);

    /**
     * The score-based setup call, parallel to payBuyVipInit, takes only the token.
     */
    @GET("/api/pay/buyVipInitByScore")
    Observable<JsonObject> payBuyVipInitByScore(@Query("token")String token);
    /**
     * num is a string, so a quantity of 3 is sent as num=3. The client does no numeric parsing
     * here.
     */
    @GET("/api/pay/buyVipByScore")
    Observable<JsonObject> payBuyVipByScore(@Query("num") String num,@Query("token")String token);

    // 黑名单
    @GET("/api/userBlacklist/pageInfo")
    Observable<JsonObject> userBlacklistPageInfo(@Query("pageNum") String pageNum,
                                                 @Query("pageSize") String pageSize,
                                                 @Query("keyword") String keyword,
                                                 @Query("token") String token);

    /**
     * Saves a blacklist entry. All of its fields, including any token, travel in the FormBody.
     */
    @POST("/api/userBlacklist/save")
    Observable<JsonObject> userBlacklistSave(@Body FormBody save);

    /**
     * Removes a blacklist entry by id. Like the other GET deletes, the request is sent on
     * subscription.
     */
    @GET("/api/userBlacklist/del")
    Observable<JsonObject> userBlacklistDel(@Query("id") String id,@Query("token")String token);

    /**
     * Posts a search form to the blacklist credit lookup. The request has no query parameters.
     */
    @POST("/api/userBlacklist/creditBlackSelect")
    Observable<JsonObject>  userBlacklistCreditBlackSelect(@Body FormBody select);

    // 员工组织架构
    @GET("/api/companyWebInfo/getInit")
    Observable<JsonObject> companyWebInfoGetInit(@Query("token") String token);

    /**
     * Sends only a user id and the token. No status value is part of the request.
     */
    @GET("/api/companyWebInfo/updateUserStatus")
    Observable<JsonObject> companyWebInfoUpdateUserStatus(@Query("id") String id,@Query("token")String token);
    /**
     * The query order is keyword, pageNum, pageSize, token, with keyword first. In
     * userBlacklistPageInfo, by contrast, keyword comes third, so argument positions differ
     * between similar calls.
     */
    @GET("/api/companyWebInfo/pageUser")
    Observable<JsonObject> companyWebInfoPageUser(@Query("keyword")String keyword,@Query("pageNum")String pageNum,@Query("pageSize")String pageSize,@Query("token") String token);

    /**
     * Like companyWebInfoUpdateUserStatus, it carries only an id and the token. No target status
     * is sent.
     */
    @GET("/api/companyWebInfo/updateLeaveStatus")
    Observable<JsonObject> companyWebInfoUpdateLeaveStatus(@Query("id") String id,@Query("token")String token);

    /**
     * A null status leaves the filter out of the URL entirely instead of sending an empty value.
     */
    @GET("/api/companyWebInfo/pageLeaveLog")
    Observable<JsonObject> companyWebInfoPageLeaveLog(@Query("pageNum") String pageNum,@Query("pageSize")String pageSize,@Query("status")String status,@Query("token")String token);
    /**
     * Saves organisation data from a caller-built FormBody.
     */
    @POST("/api/companyWebInfo/saveInfo")
    Observable<JsonObject> companyWebInfoSaveInfo(@Body FormBody saveInfo);

    // 合同模板设置
    @GET("/api/companyContractSet/addContractTemplate")
    Observable<JsonObject> addContractTemplate(@Query("serviceDetailType") String serviceDetailType,
                                               @Query("serviceType") String serviceType,
                                               @Query("title") String title,
                                               @Query("token") String token,
                                               @Query("url") String url);
    /**
     * Loads contract template settings with only the token. By contrast, addContractTemplate sends
     * its fields as query parameters, with url placed after the token.
     */
    @GET("/api/companyContractSet/initInfo")
    Observable<JsonObject> companyContractSetInitInfo(@Query("token") String token);

    // 合同归档
    @POST("/api/companyContractC/pageInfo")
    Observable<JsonObject> companyContractCPageInfo(@Body FormBody pageInfo);

    // 公海客户
    @GET("/api/cst/updateCreateUserId")
    Observable<JsonObject> cstUpdateCreateUserId(@Query("id") String id,
                                                 @Query("userId") String userId,
                                        @Query("token") String token);

    // 邀请活动
    @GET("/api/actInvite/initInfo")
    Observable<JsonObject> actInviteInitInfo(@Query("token") String token);

    /**
     * Lists invitation activity records from a FormBody, while actInviteInitInfo sends only the
     * token.
     */
    @POST("/api/actInvite/pageInfo")
    Observable<JsonObject> actInvitePageInfo(@Body FormBody pageInfo);

    /**
     * Saves invitation settings. Every setting must be a field of the FormBody.
     */
    @POST("/api/actInvite/saveConfig")
    Observable<JsonObject> actInviteSaveConfig(@Body FormBody saveConfig);

    // 线下邀请活动
    @GET("/api/actOfflineInvite/initInfo")
    Observable<JsonObject> actOfflineInviteInitInfo(@Query("type") String type,
                                                    @Query("token") String token);

    /**
     * Lists offline invitation records. The type that actOfflineInviteInitInfo takes as a query
     * parameter must be put in the body here if it is needed.
     */
    @POST("/api/actOfflineInvite/pageInfo")
    Observable<JsonObject> actOfflineInvitePageInfo(@Body FormBody pageInfo);

    /**
     * amount, ordAmount and status are strings passed through as given. A null one is omitted
     * rather than sent as empty.
     */
    @GET("/api/actOfflineInvite/saveCstConfig")
    Observable<JsonObject> actOfflineInviteSaveCstConfig(@Query("amount") String amount,
                                                         @Query("ordAmount") String ordAmount,
                                                         @Query("status") String status,
                                                         @Query("token") String token);

    /**
     * A staff-side counterpart to actOfflineInviteSaveCstConfig, but with no ordAmount parameter.
     */
    @GET("/api/actOfflineInvite/saveStaffConfig")
    Observable<JsonObject> actOfflineInviteSaveStaffConfig(@Query("amount") String amount,
                                                           @Query("status") String status,
                                                           @Query("token") String token);

    /**
     * Sends a record id and a status string. The three positional strings go out as id, status,
     * token.
     */
    @GET("/api/actOfflineInvite/updateRecordStatus")
    Observable<JsonObject> actOfflineInviteUpdateRecordStatus(@Query("id") String id,
                                                              @Query("status") String status,
                                                              @Query("token") String token);

    /**
     * Only remark and token are sent. No record id accompanies the remark.
     */
    @GET("/api/actOfflineInvite/updateRemark")
    Observable<JsonObject> actOfflineInviteUpdateRemark(@Query("remark") String remark,
                                                        @Query("token") String token);

    // 婚恋资料
    @GET("/api/marry/delFamilyInfo")
    Observable<JsonObject> marryDelFamilyInfo(@Query("id") String id,@Query("token")String token);

    /**
     * Deletes a profile by id. The request is issued when the Observable is subscribed.
     */
    @GET("/api/marry/delInfo")
    Observable<JsonObject> marryDelInfo(@Query("id") String id,@Query("token")String token);

    /**
     * Loads one profile by id and token as query parameters.
     */
    @GET("/api/marry/getDetail")
    Observable<JsonObject> marryGetDetail(@Query("id") String id,@Query("token")String token);

    /**
     * Uses the same id-and-token shape as the customer getMatchInit, but under /api/marry.
     */
    @GET("/api/marry/getMatchInit")
    Observable<JsonObject> marryGetMatchInit(@Query("id") String id,@Query("token")String token);

    /**
     * Profile paging and filters go inside the FormBody. There are no query parameters.
     */
    @POST("/api/marry/pageInfo")
    Observable<JsonObject> marryPageInfo(@Body FormBody pageInfo);

    /**
     * Saves family entries from a FormBody; marryDelFamilyInfo removes them one id at a time.
     */
    @POST("/api/marry/saveFamily")
    Observable<JsonObject> marrySaveFamily(@Body FormBody saveFamily);

    /**
     * Posts the desired-partner fields as a FormBody.
     */
    @POST("/api/marry/saveObject")
    Observable<JsonObject> marrySaveObject(@Body FormBody saveObject);

    /**
     * Posts image data or references as form fields, not as multipart. The multipart upload is a
     * separate method that takes a full URL.
     */
    @POST("/api/marry/saveSelfImg")
    Observable<JsonObject> marrySaveSelfImg(@Body FormBody saveSelfImg);

    /**
     * Saves the profile's own details from a caller-built FormBody.
     */
    @POST("/api/marry/saveSelfInfo")
    Observable<JsonObject> marrySaveSelfInfo(@Body FormBody saveSelfInfo);

    /**
     * Sends id, status and token as query strings in that order. Any status value is passed
     * through unchecked.
     */
    @GET("/api/marry/updateStatus")
    Observable<JsonObject> marryUpdateStatus(@Query("id") String id,
                                             @Query("status") String status,
                                             @Query("token") String token);

}
