/*
 * Wraps each backend call in one method that gathers arguments, usually adds the stored login
 * token, sends the request through the api service from BaseAPIManager and reports the outcome to
 * a JsonCallback. Every request is subscribed on the RxJava io scheduler and observed on the
 * Android main thread, so callbacks run on the UI thread. A reply reaches onSuccess only after
 * NetUtil.isSuccess accepts it; then msg, data as text, or data parsed by the shared Gson into a
 * bean is passed on. Failures, and exceptions thrown while a reply is handled, go to MsgErr. One
 * lazily built instance, tied to the application context, serves all callers.
 */
package com.mivafen.jiazheng.networkUtils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.bean.AftersalesEntity;
import com.mivafen.jiazheng.bean.BlacklistEntity;
import com.mivafen.jiazheng.bean.BlacklistSelsectEntity;
import com.mivafen.jiazheng.bean.BusinessListEntity;
import com.mivafen.jiazheng.bean.BuyVipEntity;
import com.mivafen.jiazheng.bean.BuyViplistEntity;
import com.mivafen.jiazheng.bean.CertificateMechanismEntity;
import com.mivafen.jiazheng.bean.CertificateSelectlistEntity;
import com.mivafen.jiazheng.bean.CertificatelistEntity;
import com.mivafen.jiazheng.bean.CompanyContractInfoEntity;
import com.mivafen.jiazheng.bean.CompanyContractTemplateListEntity;
import com.mivafen.jiazheng.bean.CompanyInfoEntity;
import com.mivafen.jiazheng.bean.CompanyMainInfoEntity;
import com.mivafen.jiazheng.bean.CompanyQRCodeEntity;
import com.mivafen.jiazheng.bean.CompanySettingInfoEntity;
import com.mivafen.jiazheng.bean.CompanyStaffEntity;
import com.mivafen.jiazheng.bean.ContractDateEntity;
import com.mivafen.jiazheng.bean.ContractListInfoEntity;
import com.mivafen.jiazheng.bean.CustomerDetailsInfoEntity;
import com.mivafen.jiazheng.bean.CustomerListEntity;
import com.mivafen.jiazheng.bean.CustomerMatchingEntity;
import com.mivafen.jiazheng.bean.DictionariesTagEntity;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.bean.DistributionDetailsEntity;
import com.mivafen.jiazheng.bean.DistributionlistEntity;
import com.mivafen.jiazheng.bean.EvaluatelistEntity;
import com.mivafen.jiazheng.bean.ExtensionDistributionSettingEntity;
import com.mivafen.jiazheng.bean.FinanceEntity;
import com.mivafen.jiazheng.bean.FinancelistEntity;
import com.mivafen.jiazheng.bean.FollowEntity;
import com.mivafen.jiazheng.bean.HouseChangeListEntity;
import com.mivafen.jiazheng.bean.HouseListEntity;
import com.mivafen.jiazheng.bean.HouseResumeEntity;
import com.mivafen.jiazheng.bean.IdcardInfoEntity;
import com.mivafen.jiazheng.bean.InfoEntity;
import com.mivafen.jiazheng.bean.MatchmakinSelectEntity;
import com.mivafen.jiazheng.bean.MatchmakingListEntity;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.bean.NewListEntity;
import com.mivafen.jiazheng.bean.NoticeInfoEntity;
import com.mivafen.jiazheng.bean.NoticeListEntity;
import com.mivafen.jiazheng.bean.NoticeTypeEntity;
import com.mivafen.jiazheng.bean.OccupationTypeEntity;
import com.mivafen.jiazheng.bean.PromotionInfoEntity;
import com.mivafen.jiazheng.bean.SettingInfoEntity;
import com.mivafen.jiazheng.bean.ShareEntity;
import com.mivafen.jiazheng.bean.SkillTypeEntity;
import com.mivafen.jiazheng.bean.StaffListInfoEntity;
import com.mivafen.jiazheng.bean.SubscribeListEntity;
import com.mivafen.jiazheng.bean.UserInfoEntity;
import com.mivafen.jiazheng.bean.VersionBean;
import com.mivafen.jiazheng.bean.VisitorListEntity;
import com.mivafen.jiazheng.bean.WXPayEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.login.LoginActivity;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The object keeps no per-call state except versionBean. The Subscription returned by each
 * subscribe call is dropped, so nothing here can cancel a request once started. A callback can
 * still arrive after the screen that made the call has closed, so callers that hold views should
 * check those views are still alive inside their callbacks.
 */
public class NyManage {
    private final Gson mGson;
    /**
     * Always the application context, because getInstance passes context.getApplicationContext().
     * It outlives any Activity, is handed to NetUtil.isSuccess on every reply, and is the reason
     * MsgErr must add FLAG_ACTIVITY_NEW_TASK when it starts LoginActivity.
     */
    private final Context mContext;
    /**
     * Lazily created single instance. Once set it is never replaced, so later getInstance calls
     * return it and ignore the context they pass.
     */
    private static NyManage gAPIManager = null;
    /**
     * Service object for the api interface. Every request in this class goes through it, and each
     * of its calls used here returns an Observable of the raw JsonObject reply, which the methods
     * below unpack themselves.
     */
    private final api apiService;
    /**
     * Shared parser that turns the data member of an accepted reply into a bean. Gson keeps no
     * per-call state, so this one object serves every method, and all parsing happens on the main
     * thread after observeOn.
     */
    Gson gson = new Gson();
    /**
     * Holds the last VersionBean parsed by getVersion. It is written on the main thread and stays
     * null until the first accepted version reply arrives.
     */
    VersionBean versionBean;
    /**
     * Private so that instances come only from getInstance. The service lookup runs once here, so
     * every method shares whatever BaseAPIManager set up for that service.
     */
    private NyManage(Context context) {
        mContext = context;
        mGson = new Gson();
        apiService = BaseAPIManager.getInstance(context).getAPIService(api.class);
    }

    /**
     * The null check runs without locking. The first caller's context fixes mContext for the life
     * of the process; a later call from another screen gets the same object, built from the same
     * application context, so the outcome does not depend on which screen asked first.
     */
    public static NyManage getInstance(Context context) {
        if (gAPIManager == null) {
            // getApplicationContext keeps this long-lived object from holding an Activity, so
            // closing the calling screen does not keep that screen in memory.
            gAPIManager = new NyManage(context.getApplicationContext());
        }
        return gAPIManager;
    }




    //统一错误提示
    private void MsgErr(Throwable e, JsonCallback<?> callback){
        // Maps a transport failure to a user-facing message. A timeout and a refused connection
        // each get a fixed text, a 401 forces a new login, other HTTP statuses pass on the
        // exception message, and any other error gets the same text as a timeout.
        if (e instanceof SocketTimeoutException) {
            // These three checks use unrelated types, so their order does not change the result
            // today. A branch for a broader type such as IOException would have to come after
            // them, or it would take both timeouts and refused connections first.
            callback.onFailure("服务器繁忙,请稍后重试");
        } else if (e instanceof ConnectException) {
            // A failed host name lookup throws UnknownHostException, which is neither of the first
            // two types, so it falls through to the final branch and shows the timeout text.
            callback.onFailure("网络繁忙，请检查您的网络状态");
        } else if (e instanceof HttpException) {
            // code() is the status of the rejected HTTP response. Only 401 is special-cased, so a
            // 403 or a 500 goes to the else branch below with Retrofit's message.
            if (((HttpException)e).code() == 401){
                Toast toast = Toast.makeText(mContext,"登录超时,请重新登录",Toast.LENGTH_SHORT);
                // On a 401 the callback gets neither onFailure nor onSuccess. The toast and the
                // later move to LoginActivity are the whole response, so a caller's own loading
                // indicator is not cleared by this path.
                toast.show();
                // Return to the login screen after a short delay
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                                    // Runs after the two-second delay on the main thread because
                                    // of observeOn; Observable.timer on its own emits on RxJava's
                                    // computation scheduler, where starting an Activity from this
                                    // timer would not be on the UI thread.
                                    Intent intent = new Intent();
                            intent.setClass(mContext, LoginActivity.class);
                            // NEW_TASK is required because mContext is the application context,
                            // not an Activity. CLEAR_TASK removes the screens already in that
                            // task, so Back cannot return to a page that relied on the expired
                            // session.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mContext.startActivity(intent);

                        }, throwable -> {
                        });
            }else {
                // For other status codes the HttpException message is passed on as is. Retrofit
                // builds it from the status code and reason phrase, so a 500 reply yields text
                // that starts with HTTP 500.
                callback.onFailure(e.getLocalizedMessage());
            }

        } else {
            // Also reached for exceptions thrown inside a success action, such as a
            // NullPointerException from a reply without msg, a JsonSyntaxException from data that
            // does not fit the bean, or an IOException from an upload file that cannot be read.
            callback.onFailure("服务器繁忙,请稍后重试");
        }
    }

    /**
     * Changes the password for the account tied to tel, using newpass and a code supplied by the
     * caller. No token is sent, so it works while logged out. onSuccess gets the reply's msg text,
     * not data.
     */
    public void updatepass(String phone,String newpass,String code, JsonCallback<String> callback){
        // The form is built right here on the calling thread. OkHttp rejects null names and
        // values, so a null phone, newpass or code throws at this point, before any request exists
        // and without passing through MsgErr; pass an empty string rather than null for a blank
        // field.
        FormBody requestBody = new FormBody.Builder()
                .add("tel",phone)
                .add("newpass",newpass)
                .add("code",code)
                .build();
        // subscribeOn puts the HTTP call on RxJava's io pool and observeOn brings both the success
        // and error actions back to the Android main thread. Without observeOn the callback would
        // run on an io thread, where touching views throws.
        apiService.updateloginpass(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        // NetUtil.isSuccess is given the context, the reply and the callback.
                        // onSuccess below runs only when it returns true, and this action does
                        // nothing more when it returns false.
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // If the reply has no msg member, get returns null and getAsString
                            // throws a NullPointerException. RxJava 1 hands an exception thrown in
                            // this action to the error action, so the caller sees MsgErr's generic
                            // text instead of onSuccess.
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Receives transport errors such as timeouts and HTTP errors, plus
                        // anything thrown in the success action, including exceptions raised by
                        // the caller's own onSuccess.
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Needs no token and no arguments. The parsed VersionBean goes to the callback and is also
     * kept in the versionBean field, so the latest result stays readable on this shared instance
     * after the callback returns.
     */
    public void getVersion(JsonCallback<VersionBean> callback) {
        apiService.getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // Gson returns null for a missing data member, so a reply without data
                            // clears versionBean and passes null to onSuccess. A data value that
                            // is not an object throws JsonSyntaxException and ends in MsgErr
                            // instead.
                            versionBean = gson.fromJson(jsonObject.get("data"), VersionBean.class);
                            callback.onSuccess(versionBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts mobile and userPwd as a form with no token. onSuccess receives the data member as
     * text; saving it for later calls is up to the caller, since the other methods read their
     * token from SPUtils and not from this object.
     */
    public void login(String mobile,String userPwd, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("mobile",mobile)
                .add("userPwd",userPwd)
                .build();
        apiService.login(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // getAsString works when data is a JSON string or number, turning a
                            // number like 42 into "42", but throws for an object, an array or JSON
                            // null, and that exception then reaches MsgErr.
                            callback.onSuccess(jsonObject.get("data").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * The token is a parameter here instead of the SPUtils lookup most other methods use, so a
     * caller can load the user with a token it has just received before storing it. data is parsed
     * into UserInfoEntity.
     */
    public void GetInitInfo(String token, JsonCallback<UserInfoEntity> callback) {
        apiService.getInitInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // A missing data member yields a null entity and onSuccess(null), not
                            // a failure, so callers must check the entity before reading it.
                            UserInfoEntity userInfoEntity = gson.fromJson(jsonObject.get("data"), UserInfoEntity.class);
                            callback.onSuccess(userInfoEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }

    /**
     * Passes tel and type straight to the service as two arguments rather than a form, with no
     * token. Both are Strings, so swapping them at a call site still compiles. onSuccess gets msg.
     */
    public void GetCode(String tel,String type, JsonCallback<String> callback) {
        apiService.getCode(tel,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }
    /**
     * Registers with a form of code, mobile, password and recommenderName and no token; onSuccess
     * gets msg. Each of the four must be non-null, so a caller with no recommender still has to
     * supply a string.
     */
    public void register(String mobile,String code,String password,String recommenderName, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("code",code)
                .add("mobile",mobile)
                .add("password",password)
                .add("recommenderName",recommenderName)

                .build();
        apiService.register(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }
    /**
     * Posts code, mobile and password with no token and reports msg. The keys differ from
     * updatepass, which sends tel and newpass, so the two methods cannot share one form without
     * renaming keys.
     */
    public void forgetPassword(String mobile,String code,String password, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("code",code)
                .add("mobile",mobile)
                .add("password",password)
                .build();
        apiService.forgetPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }
    /**
     * Passes the ID card number as given; no check happens here. data is
     * parsed into InfoEntity.
     */
    public void getIdCardInfo(String idCardNo, JsonCallback<InfoEntity> callback) {
        // The card number is the only argument; no token is attached to this request.
        apiService.getIdCardInfo(idCardNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            InfoEntity infoEntity = gson.fromJson(jsonObject.get("data"), InfoEntity.class);
                            callback.onSuccess(infoEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }
    /**
     * Uploads the file at the given path as multipart form data; the response data is returned as a string.
     */
    public void oldresres(String path, JsonCallback<String> callback) {
        // Constants.PICTURE_PATH is passed as the service's first argument. oldresresIdcard calls
        // the same service method with Constants.IDCARD_PATH, and apart from that argument the two
        // uploads build identical requests.
        String post = Constants.PICTURE_PATH;
        // The path is not checked. A missing or unreadable file is noticed only when OkHttp reads
        // it while writing the body on the io thread; the resulting IOException reaches MsgErr and
        // shows the generic text.
        File file = new File(path);
        // The part is labelled multipart/form-data whatever the file holds, so a JPEG and a PNG
        // are sent with the same content type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named file and carries only the last path segment as its file name, so
        // a path like /storage/pics/a.jpg is sent as a.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Neither upload sends a token; only the target constant and the multipart part reach the
        // service.
        apiService.oldresres(post, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("data").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Uploads an ID card image as multipart form data; the response data is parsed into IdcardInfoEntity.
     */
    public void oldresresIdcard(String path, JsonCallback<IdcardInfoEntity> callback) {
        String post = Constants.IDCARD_PATH;
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        apiService.oldresres(post, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // data must be a JSON object that fits IdcardInfoEntity. A plain
                            // string there, which oldresres would accept, makes Gson throw and the
                            // call end in MsgErr.
                            IdcardInfoEntity idcardInfoEntity = gson.fromJson(jsonObject.get("data"), IdcardInfoEntity.class);
                            callback.onSuccess(idcardInfoEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends only the token and returns OccupationTypeEntity. The token is looked up on each call
     * rather than cached in a field, so a token stored after this instance was created is still
     * used.
     */
    public void getServiceTypeList( JsonCallback<OccupationTypeEntity> callback) {

        apiService.getServiceTypeList( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            OccupationTypeEntity occupationTypeEntity  =gson.fromJson(jsonObject.get("data"),OccupationTypeEntity .class);
                            callback.onSuccess(occupationTypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * The service takes its arguments as itemIds, token, type, with the token in the
     * middle. Every argument is a String, so swapping two positions still compiles and sends wrong
     * values.
     */
    public void getItemSkill( String itemIds,String type, JsonCallback<SkillTypeEntity> callback) {

        apiService.getItemSkill( itemIds,SPUtils.get("token", ""),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            SkillTypeEntity skillTypeEntity  =gson.fromJson(jsonObject.get("data"),SkillTypeEntity .class);
                            callback.onSuccess(skillTypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * The service takes its arguments as id, title, token. onSuccess receives msg.
     */
    public void addSkill( String id,String title, JsonCallback<String> callback) {

        apiService.addSkill( id,title,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Calls the service's getDicList with the token first and parentId second; the method name
     * here differs from the service name, so getDicList is the name to follow when tracing the
     * request. data becomes DictionariesTypeEntity.
     */
    public void toolList( String parentId, JsonCallback<DictionariesTypeEntity> callback) {

        apiService.getDicList( SPUtils.get("token", ""), parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            DictionariesTypeEntity dictionariesTypeEntity  =gson.fromJson(jsonObject.get("data"),DictionariesTypeEntity .class);
                            callback.onSuccess(dictionariesTypeEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Saves a work record with the keys token, remark, id, startTime, endTime, staffId and type.
     * startTime and endTime go out as given text with no order check between them. onSuccess gets
     * data as text, not msg.
     */
    public void saveWorkInfo(String id,String remark,String startTime,String endTime,String type, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("remark",remark)
                .add("id",id)
                .add("startTime",startTime)
                .add("endTime",endTime)
                .add("staffId", Constants.hId)
                .add("type",type)
                .build();
        apiService.saveWorkInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // Like login, this reports data as text; getAsString throws if data is
                            // an object, and the call then ends in MsgErr rather than onSuccess.
                            callback.onSuccess(jsonObject.get("data").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends the token and then type; data becomes DictionariesTagEntity.
     */
    public void getTagList(String type,JsonCallback<DictionariesTagEntity> callback) {
        apiService.getTagList( SPUtils.get("token", ""),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            DictionariesTagEntity detailsEntity = gson.fromJson(jsonObject.get("data"), DictionariesTagEntity.class);
                            callback.onSuccess(detailsEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }
    /**
     * Sends the token first and id second, the reverse of getDetailH, which puts id first. Both
     * are Strings, so the order must be kept by hand. data becomes CustomerDetailsInfoEntity.
     */
    public void getDetail(String id,JsonCallback<CustomerDetailsInfoEntity> callback) {
        apiService.getDetail( SPUtils.get("token", ""),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CustomerDetailsInfoEntity detailsEntity = gson.fromJson(jsonObject.get("data"), CustomerDetailsInfoEntity.class);
                            callback.onSuccess(detailsEntity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable, callback);
                    }
                });
    }

    /**
     * Posts the token plus 26 caller fields as one form, each under a key spelled like its
     * parameter. All are Strings, so two swapped arguments still compile and go out under the
     * wrong keys; the signature lists maxAge before minAge but minMonthSalary before
     * maxMonthSalary. onSuccess gets msg.
     */
    public void saveBaseInfo(String id,String serviceDetailType,String serviceType,String realName,
                             String mobile,String linkPhone,String address,String addressPosition,
                             String introduce,String experienceDemand,String education,String maxAge,
                             String minAge,String liveHomeStatus,String nativeDemandInfo,String sexDemand,
                             String minMonthSalary,String maxMonthSalary,String homeNum,String housingArea,
                             String edcDate,String babyBirthday,String salary,String detailAddress,
                             String wechatNo,String curStaffId, JsonCallback<String> callback) {
        // No field is checked for range or format here; values such as salaries, ages and dates
        // travel as the caller's text, and a null in any of them throws before the request is
        // made.
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("serviceDetailType",serviceDetailType)
                .add("serviceType",serviceType)
                .add("realName",realName)
                .add("mobile",mobile)
                .add("linkPhone",linkPhone)
                .add("address",address)
                .add("addressPosition",addressPosition)
                .add("introduce",introduce)
                .add("experienceDemand",experienceDemand)
                .add("education",education)
                .add("maxAge",maxAge)
                .add("minAge",minAge)
                .add("liveHomeStatus",liveHomeStatus)
                .add("nativeDemandInfo",nativeDemandInfo)
                .add("sexDemand",sexDemand)
                .add("minMonthSalary",minMonthSalary)
                .add("maxMonthSalary",maxMonthSalary)
                .add("homeNum",homeNum)
                .add("housingArea",housingArea)
                .add("edcDate",edcDate)
                .add("babyBirthday",babyBirthday)
                .add("salary",salary)
                .add("detailAddress",detailAddress)
                .add("wechatNo",wechatNo)
                .add("curStaffId",curStaffId)
                .build();
        apiService.saveBaseInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts the token and 12 identity fields and reports data as text. The signature ends family,
     * zodiac, constellation, address while the form adds constellation before family; form order
     * does not change which value pairs with which key, so only the signature order matters to
     * callers.
     */
    public void saveIdentityInfo(String id,String birthday,String idcardNo,
                                 String idcardUrl,String mobile,String nativePlace,
                                 String realName,String sex,String family,String zodiac,String constellation,String address, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("birthday",birthday)
                .add("idcardNo",idcardNo)

                .add("idcardUrl",idcardUrl)
                .add("mobile",mobile)
                .add("nativePlace",nativePlace)
                .add("realName",realName)
                .add("sex",sex)
                .add("constellation",constellation)
                .add("family",family)
                .add("address",address)
                .add("zodiac",zodiac)

                .build();
        apiService.saveIdentityInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // Returns data as text like saveWorkInfo, while the neighbouring
                            // saveJobInfo and saveSelfInfo return msg, so callers must not assume
                            // one reply field for every save.
                            callback.onSuccess(jsonObject.get("data").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts the token and eight job fields under keys named like the parameters, with
     * serviceDetailType and serviceDetailTypeId side by side; nothing here checks that the two
     * agree. onSuccess gets msg.
     */
    public void saveJobInfo(String id,String experience,String homeType,
                            String serviceDetailType,String serviceDetailTypeId,
                            String serviceType,String skill,String elsewhere, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("experience",experience)

                .add("homeType",homeType)
                .add("serviceDetailType",serviceDetailType)
                .add("serviceDetailTypeId",serviceDetailTypeId)
                .add("serviceType",serviceType)
                .add("skill",skill)
                .add("elsewhere",elsewhere)

                .build();
        apiService.saveJobInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts the token and 14 personal fields under same-named keys and reports msg. curAddress,
     * curCity, curProvince and curAddressPosition are separate strings, so keeping them consistent
     * with each other is the caller's job.
     */
    public void saveSelfInfo(String id,String bloodType,String curAddress,
                            String curCity,String curProvince,
                            String curAddressPosition,String education,
                            String height,String introduce,String isMedicalReport,String language,String maritalStatus,
                            String urgentPhone,String weight, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("bloodType",bloodType)

                .add("curAddress",curAddress)
                .add("curCity",curCity)
                .add("curProvince",curProvince)
                .add("curAddressPosition",curAddressPosition)
                .add("education",education)
                .add("height",height)
                .add("introduce",introduce)
                .add("isMedicalReport",isMedicalReport)
                .add("language",language)
                .add("maritalStatus",maritalStatus)
                .add("urgentPhone",urgentPhone)
                .add("weight",weight)
                .build();
        apiService.saveSelfInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts the token, id, minSalary, maxSalary, months and professionalCert. No min-max check
     * happens here, so a minimum above the maximum is sent unchanged. onSuccess gets msg.
     */
    public void saveManpowerInfo(String id,String minSalary,String maxSalary,
                             String months,String professionalCert,JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("minSalary",minSalary)

                .add("maxSalary",maxSalary)
                .add("months",months)
                .add("professionalCert",professionalCert)
               

                .build();
        apiService.saveManpowerInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * The id parameter is sent under the key staffId, while logo, workPic, certPic and adminPic
     * keep their own names. onSuccess gets msg.
     */
    public void saveStaffPic(String id,String logo,String workPic,
                                 String certPic,String adminPic,JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("staffId",id)
                .add("logo",logo)

                .add("workPic",workPic)
                .add("certPic",certPic)
                .add("adminPic",adminPic)

                .build();
        apiService.saveStaffPic(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Searches with 13 filters plus pageNum, all Strings under same-named keys, and parses data
     * into HouseListEntity, the same type matchStaffList returns.
     */
    public void pageInfo(String cstAddress,String curAddress,String experience,
                         String homeType,String keyword, String maxAge,String minAge,
                         String nativePlace,String pageNum, String serviceDetailType,
                         String sex,String skill,String sortFlag, String status, JsonCallback<HouseListEntity> callback) {
        // pageSize is fixed at 10 in the form, so callers move through results only by pageNum;
        // ten rows is the most one call can request.
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("cstAddress",cstAddress)
                .add("curAddress",curAddress)

                .add("experience",experience)
                .add("homeType",homeType)
                .add("keyword",keyword)
                .add("maxAge",maxAge)
                .add("minAge",minAge)
                .add("nativePlace",nativePlace)
                .add("pageNum",pageNum)
                .add("pageSize","10")
                .add("serviceDetailType",serviceDetailType)
                .add("sex",sex)
                .add("skill",skill)
                .add("sortFlag",sortFlag)
                .add("status",status)

                .build();
        apiService.pageInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // If data is shaped differently from HouseListEntity, Gson throws
                            // JsonSyntaxException here and the error action reports MsgErr's
                            // generic text; the list's callback then gets onFailure, not an empty
                            // list.
                            HouseListEntity entity = gson.fromJson(jsonObject.get("data"), HouseListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends id and then the token, and parses data into HouseResumeEntity.
     */
    public void getDetailH(String id,JsonCallback<HouseResumeEntity> callback) {
        apiService.getDetailH(id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            HouseResumeEntity entity = gson.fromJson(jsonObject.get("data"), HouseResumeEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Three-value overload: the service gets id, token, reason, status, with the token second.
     * Java picks this or the two-value overload below by argument count, and each calls a
     * different service method, so adding or dropping an argument at a call site changes which
     * request is made.
     */
    public void updateStatus(String id,String reason,String status, JsonCallback<String> callback) {
        apiService.updateStatus(id,SPUtils.get("token", ""),reason,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Pages through CustomerListEntity results with sortFlag, keyword, serviceDetailType, tag and
     * status filters and the fixed page size of 10.
     */
    public void cstpageInfo(int pageNum,String sortFlag,String keyword,String serviceDetailType,
                            String tag,String status, JsonCallback<CustomerListEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("pageNum",pageNum+"")
                .add("pageSize","10")
                .add("sortFlag",sortFlag)
                .add("keyword",keyword)
                .add("serviceDetailType",serviceDetailType)
                .add("tag",tag)
                .add("status",status)

                .build();
        apiService.cstpageInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CustomerListEntity entity = gson.fromJson(jsonObject.get("data"), CustomerListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }


    /**
     * Sends customerId and then the token; data becomes FollowEntity.
     */
    public void getFollowList(String customerId,JsonCallback<FollowEntity> callback) {
        apiService.getFollowList(customerId,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            FollowEntity entity = gson.fromJson(jsonObject.get("data"), FollowEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Several parameters are renamed on the way out: cstId goes as followCstId, content as
     * followContent, logInfo as source and type as status. followTime is sent as the caller's
     * text. onSuccess gets msg.
     */
    public void addFollwlog(String cstId,String content,String followTime,String logInfo,String type, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("followCstId",cstId)
                .add("followContent",content)
                .add("followTime",followTime)
                .add("source",logInfo)
                .add("status",type)
                .build();
        apiService.addFollwlog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * remark travels as one string, so any joining of several remarks happens in the caller. The token
     * goes last.
     */
    public void updateCstRemark(String id,String remark, JsonCallback<String> callback) {
        apiService.updateCstRemark(id,remark,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Two-value overload: the service gets id, status, token with the token last, unlike the
     * three-value version above where it is second.
     */
    public void updateStatus(String id,String status, JsonCallback<String> callback) {
        apiService.updateStatus(id,status, SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes CompanyContractInfoEntity.
     */
    public void companyContractSetInitInfo(JsonCallback<CompanyContractInfoEntity> callback) {
        apiService.companyContractSetInitInfo(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanyContractInfoEntity entity = gson.fromJson(jsonObject.get("data"), CompanyContractInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes CompanyContractTemplateListEntity.
     */
    public void getContractTemplateList(JsonCallback<CompanyContractTemplateListEntity> callback) {
        apiService.getContractTemplateList(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanyContractTemplateListEntity entity = gson.fromJson(jsonObject.get("data"), CompanyContractTemplateListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * The service takes its arguments as serviceDetailType, serviceType, title, token, url, with the token fourth
     * rather than last.
     */
    public void addContractTemplate(String serviceDetailType,String serviceType,String title,String url, JsonCallback<String> callback) {
        apiService.addContractTemplate( serviceDetailType, serviceType, title, SPUtils.get("token", ""), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {

                            // Reports msg, so the caller learns of success but gets no identifier
                            // of the new template from this method.
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * img is a String argument, not a file upload; the method sends it unchanged, followed by the
     * token, and reports msg.
     */
    public void updateContractImg(String img, JsonCallback<String> callback) {
        apiService.updateContractImg( img, SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {

                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * One of two delContractTemplate overloads: this one takes an id, sends id then the token, and
     * reports msg. The other takes only a callback and makes a different request.
     */
    public void delContractTemplate(String id, JsonCallback<String> callback) {
        apiService.delContractTemplate( id, SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {

                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes SettingInfoEntity. It shares no request with saveSelfInfo, which
     * posts a form to a different service method.
     */
    public void getSelfInfo(JsonCallback<SettingInfoEntity> callback) {
        apiService.getSelfInfo( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            SettingInfoEntity entity = gson.fromJson(jsonObject.get("data"), SettingInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * This overload takes only a callback and calls the service's companyMineInitInfo, parsing
     * data into CompanyMainInfoEntity; it deletes nothing. Overload choice is by parameter list,
     * so passing an id selects the other method.
     */
    public void delContractTemplate( JsonCallback<CompanyMainInfoEntity> callback) {
        apiService.companyMineInitInfo( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanyMainInfoEntity entity = gson.fromJson(jsonObject.get("data"), CompanyMainInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends img then the token and reports msg; updateName, updateAdminMobile and updateIcon
     * follow the same one-value-then-token shape.
     */
    public void updateHeadImg( String img, JsonCallback<String> callback) {
        apiService.updateHeadImg( img,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends name then the token; onSuccess gets msg.
     */
    public void updateName( String name, JsonCallback<String> callback) {
        apiService.updateName( name,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * The service receives address, addressPosition, city, province and then the token. All four
     * values are Strings, so swapping city and province at a call site compiles and sends them
     * reversed.
     */
    public void updateAddress( String address,String addressPosition,String city,String province, JsonCallback<String> callback) {
        apiService.updateAddress( address,addressPosition,city,province,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * adminMobile and then the token; no format check on the number happens here.
     */
    public void updateAdminMobile( String adminMobile, JsonCallback<String> callback) {
        apiService.updateAdminMobile( adminMobile,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * icon and then the token, with msg on success; updateHeadImg sends the same shape to a
     * different service method.
     */
    public void updateIcon( String icon, JsonCallback<String> callback) {
        apiService.updateIcon( icon,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Token only; data becomes CompanySettingInfoEntity.
     */
    public void companySetInitInfo( JsonCallback<CompanySettingInfoEntity> callback) {
        apiService.companySetInitInfo(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanySettingInfoEntity entity = gson.fromJson(jsonObject.get("data"), CompanySettingInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes CompanyInfoEntity.
     */
    public void getBaseInfo( JsonCallback<CompanyInfoEntity> callback) {
        apiService.getBaseInfo(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanyInfoEntity entity = gson.fromJson(jsonObject.get("data"), CompanyInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts the token and eight store fields under same-named keys, storeAddress, storeCity,
     * storeProvince and storeAddressPosition among them, and reports msg.
     */
    public void companySetSaveBaseInfo(String certImg,String companyAbbreviation,
                                       String companyName, String storeAddress,String storeCity,
                                       String storeProvince,String storeAddressPosition,
                                       String storePhone, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("certImg",certImg)
                .add("companyAbbreviation",companyAbbreviation)
                .add("companyName",companyName)
                .add("storeAddress",storeAddress)
                .add("storeCity",storeCity)
                .add("storeProvince",storeProvince)
                .add("storeAddressPosition",storeAddressPosition)
                .add("storePhone",storePhone)
                .build();
        apiService.companySetSaveBaseInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes CompanyStaffEntity.
     */
    public void getAccountInit( JsonCallback<CompanyStaffEntity> callback) {
        apiService.getAccountInit(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanyStaffEntity entity = gson.fromJson(jsonObject.get("data"), CompanyStaffEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * keyword then the token; data becomes StaffListInfoEntity. No paging values are sent.
     */
    public void getAccountList(String keyword, JsonCallback<StaffListInfoEntity> callback) {
        apiService.getAccountList(keyword,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            StaffListInfoEntity entity = gson.fromJson(jsonObject.get("data"), StaffListInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts id, isUpdatePwd, mobile, name, realName, title, pwd and status with the token. pwd is
     * sent together with isUpdatePwd whatever that flag holds; this method looks at neither.
     * onSuccess gets msg.
     */
    public void saveAccountInfo( String id,String isUpdatePwd,String mobile,String name,String realName, String title,String pwd,String status, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("isUpdatePwd",isUpdatePwd)
                .add("mobile",mobile)
                .add("name",name)
                .add("realName",realName)
                .add("title",title)
                .add("pwd",pwd)
                .add("status",status)
                .build();
        apiService.saveAccountInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts content, remindTime and title with the token; remindTime goes out as the caller's
     * text, so its format is set by the caller, not here. onSuccess gets msg.
     */
    public void companyRemindTaskAdd( String content,String remindTime,String title, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("content",content)
                .add("remindTime",remindTime)
                .add("title",title)
                .build();
        apiService.companyRemindTaskAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Passes pageNum, the fixed page size and the token as plain arguments rather than a form;
     * data becomes BusinessListEntity.
     */
    public void companyRemindTaskPagInfo( String pageNum,  JsonCallback<BusinessListEntity> callback) {
        // The page size is a literal here as in every paged method, so changing it means editing
        // each of them separately.
        apiService.companyRemindTaskPagInfo( pageNum,"10",SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            BusinessListEntity entity  =gson.fromJson(jsonObject.get("data"),BusinessListEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Token only; data becomes AftersalesEntity.
     */
    public void plfSales( JsonCallback<AftersalesEntity> callback) {
        apiService.plfSales(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            AftersalesEntity entity  =gson.fromJson(jsonObject.get("data"),AftersalesEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes CompanyQRCodeEntity.
     */
    public void companyMineGetCompanyWxCodeImg( JsonCallback<CompanyQRCodeEntity> callback) {
        apiService.companyMineGetCompanyWxCodeImg(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CompanyQRCodeEntity entity  =gson.fromJson(jsonObject.get("data"),CompanyQRCodeEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts keyword, pageNum, pageSize 10, serviceDetailType, sortFlag and status with the token;
     * data becomes ContractListInfoEntity, the same type getContractList returns.
     */
    public void companyContractCPageInfo( String keyword,String pageNum,String serviceDetailType,String sortFlag, String status, JsonCallback<ContractListInfoEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("keyword",keyword)
                .add("pageNum",pageNum)
                .add("pageSize","10")
                .add("serviceDetailType",serviceDetailType)
                .add("sortFlag",sortFlag)
                .add("status",status)
                .build();
        apiService.companyContractCPageInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // Shared with getContractList: a field added to ContractListInfoEntity
                            // is filled from either reply where present and left unset where the
                            // reply lacks it.
                            ContractListInfoEntity entity = gson.fromJson(jsonObject.get("data"), ContractListInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends contractId then the token; data becomes ContractDateEntity.
     */
    public void companyContractGetDetail( String contractId,JsonCallback<ContractDateEntity> callback) {
        apiService.companyContractGetDetail(contractId, SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            ContractDateEntity entity = gson.fromJson(jsonObject.get("data"), ContractDateEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Unpaged contract lookup by customer id that reuses ContractListInfoEntity.
     */
    public void getContractList(String id, JsonCallback<ContractListInfoEntity> callback) {
        apiService.getContractList(id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            ContractListInfoEntity entity = gson.fromJson(jsonObject.get("data"), ContractListInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts the token and 14 contract fields, each under the key named like its parameter. The
     * signature order (contractType, cstId, staffId, startDate, endDate, id, and on) is what
     * callers must follow; every value is a String, so a misplaced amount such as deposit or
     * serviceFee still compiles. onSuccess gets msg.
     */
    public void companyContractSaveInfo(String contractType,String cstId,String staffId,String startDate,String endDate, String id,
                                        String monthDay,String restDay,String insuranceMoney,String stayStyle,String monthSalary,
                                        String serviceFee,String templateId,String deposit, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("contractType",contractType)
                .add("cstId",cstId)
                .add("startDate",startDate)
                .add("endDate",endDate)
                .add("id",id)
                .add("monthDay",monthDay)
                .add("monthSalary",monthSalary)
                .add("serviceFee",serviceFee)
                .add("staffId",staffId)
                .add("templateId",templateId)
                .add("deposit",deposit)

                .add("restDay",restDay)
                .add("insuranceMoney",insuranceMoney)
                .add("stayStyle",stayStyle)
                .build();
        apiService.companyContractSaveInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts id, remark and staffId with the token; onSuccess gets msg.
     */
    public void updateStaff( String id,String remark,String staffId, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("remark",remark)
                .add("staffId",staffId)
                .build();
        apiService.updateStaff(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Passes pageNum, the page size, type and the token as plain arguments; data becomes
     * NoticeListEntity.
     */
    public void msgPageInfo( String pageNum,String type, JsonCallback<NoticeListEntity> callback) {
        apiService.msgPageInfo( pageNum,"10",type,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // Same entity as noticePageCompanyInfo, though that method builds its
                            // request as a form while this one passes plain arguments.
                            NoticeListEntity entity = gson.fromJson(jsonObject.get("data"), NoticeListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Token only; data becomes NoticeTypeEntity.
     */
    public void msgInitInfo(JsonCallback<NoticeTypeEntity> callback) {
        apiService.msgInitInfo( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            NoticeTypeEntity entity = gson.fromJson(jsonObject.get("data"), NoticeTypeEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; data becomes NoticeInfoEntity.
     */
    public void msgDetail( String id, JsonCallback<NoticeInfoEntity> callback) {
        apiService.msgDetail( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            NoticeInfoEntity entity = gson.fromJson(jsonObject.get("data"), NoticeInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts keyword, pageNum, pageSize 10 and tag with the token and parses data as
     * NoticeListEntity. noticePageInfo posts the identical form to another service method and
     * parses NewListEntity instead.
     */
    public void noticePageCompanyInfo(String keyword,String pageNum,String tag, JsonCallback<NoticeListEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("keyword",keyword)
                .add("pageNum",pageNum)
                .add("pageSize","10")
                .add("tag",tag)
                .build();
        apiService.noticePageCompanyInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            NoticeListEntity entity = gson.fromJson(jsonObject.get("data"), NoticeListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Same form as noticePageCompanyInfo; only the service method and the result type,
     * NewListEntity, differ.
     */
    public void noticePageInfo(String keyword,String pageNum,String tag, JsonCallback<NewListEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("keyword",keyword)
                .add("pageNum",pageNum)
                .add("pageSize","10")
                .add("tag",tag)
                .build();
        apiService.noticePageInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            NewListEntity entity = gson.fromJson(jsonObject.get("data"), NewListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends cstId then the token; data becomes CustomerMatchingEntity.
     */
    public void getMatchInit( String cstId, JsonCallback<CustomerMatchingEntity> callback) {
        apiService.getMatchInit( cstId,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CustomerMatchingEntity entity = gson.fromJson(jsonObject.get("data"), CustomerMatchingEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts cstId and ten requirement fields with the token and parses data as HouseListEntity.
     * The key here is nativeDemand, while saveBaseInfo sends nativeDemandInfo; no pageNum or
     * pageSize is sent.
     */
    public void matchStaffList(String cstId,String education,String experienceDemand,String liveHomeStatus,
                               String maxAge,String maxMonthSalary,String minAge,String minMonthSalary,
                               String nativeDemand,String sexDemand,String salary, JsonCallback<HouseListEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("cstId",cstId)
                .add("education",education)
                .add("experienceDemand",experienceDemand)
                .add("liveHomeStatus",liveHomeStatus)
                .add("maxAge",maxAge)
                .add("maxMonthSalary",maxMonthSalary)
                .add("minAge",minAge)
                .add("minMonthSalary",minMonthSalary)
                .add("nativeDemand",nativeDemand)
                .add("sexDemand",sexDemand)
                .add("salary",salary)
                .build();
        apiService.matchStaffList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // A data object that does not fit HouseListEntity throws here; since
                            // pageInfo parses the same type, a change to that bean affects both
                            // searches.
                            HouseListEntity entity = gson.fromJson(jsonObject.get("data"), HouseListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void cstDelInfo( String id,JsonCallback<String> callback) {
        apiService.cstDelInfo( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Token only; data becomes FinanceEntity. The request is the service's initInfo, which is
     * separate from GetInitInfo and companySetInitInfo.
     */
    public void initInfo( JsonCallback<FinanceEntity> callback) {
        apiService.initInfo( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            FinanceEntity entity = gson.fromJson(jsonObject.get("data"), FinanceEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Token only; data becomes PromotionInfoEntity.
     */
    public void companyWebInfoGetInit( JsonCallback<PromotionInfoEntity> callback) {
        apiService.companyWebInfoGetInit( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            PromotionInfoEntity entity = gson.fromJson(jsonObject.get("data"), PromotionInfoEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts banner, color, cstAppraiseImg, introduce, logo, orgEnviImg, orgHonorImg,
     * qualifications, shareWord and webShowFlag with the token, each under its own name; onSuccess
     * gets msg.
     */
    public void companyWebInfoSaveInfo(String banner,String color,String cstAppraiseImg,String introduce,String logo,
                                       String orgEnviImg,String orgHonorImg,String qualifications,String shareWord,
                                       String webShowFlag, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("banner",banner)
                .add("color",color)
                .add("cstAppraiseImg",cstAppraiseImg)
                .add("introduce",introduce)
                .add("logo",logo)
                .add("orgEnviImg",orgEnviImg)
                .add("orgHonorImg",orgHonorImg)
                .add("qualifications",qualifications)
                .add("shareWord",shareWord)
                .add("webShowFlag",webShowFlag)
                .build();
        apiService.companyWebInfoSaveInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id, pwd and the token as plain arguments, unlike saveAccountInfo, which posts pwd
     * inside a form with other account fields.
     */
    public void companyAccountResetPwd( String id, String pwd,JsonCallback<String> callback) {
        apiService.companyAccountResetPwd( id,pwd,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Passes pageNum, the page size, status and the token; data becomes SubscribeListEntity.
     */
    public void companyWebInfoPageLeaveLog( String pageNum,String status, JsonCallback<SubscribeListEntity> callback) {
        apiService.companyWebInfoPageLeaveLog(pageNum,"10",status,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            SubscribeListEntity entity = gson.fromJson(jsonObject.get("data"), SubscribeListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void companyWebInfoUpdateLeaveStatus( String id,JsonCallback<String> callback) {
        apiService.companyWebInfoUpdateLeaveStatus(id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Here keyword comes before pageNum in the service call, the opposite of
     * companyWebInfoPageLeaveLog, while the method's own parameters keep pageNum first.
     */
    public void companyWebInfoPageUser( String pageNum,String keyword, JsonCallback<VisitorListEntity> callback) {
        apiService.companyWebInfoPageUser( keyword,pageNum,"10",SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            VisitorListEntity entity = gson.fromJson(jsonObject.get("data"), VisitorListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token to the service's delInfo; onSuccess gets msg.
     */
    public void delInfo( String id,JsonCallback<String> callback) {
        apiService.delInfo(id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token to delcompanyContractInfo; onSuccess gets msg.
     */
    public void delcompanyContractInfo( String id,JsonCallback<String> callback) {
        apiService.delcompanyContractInfo(id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token to staffToMarry; onSuccess gets msg.
     */
    public void staffToMarry( String id,JsonCallback<String> callback) {
        apiService.staffToMarry(id, SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Passes staffId, pageNum, the page size and the token; data becomes HouseChangeListEntity.
     */
    public void pageStaffTrendsLog( String staffId,String pageNum,  JsonCallback<HouseChangeListEntity> callback) {
        apiService.pageStaffTrendsLog( staffId,pageNum,"10",SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            HouseChangeListEntity entity = gson.fromJson(jsonObject.get("data"), HouseChangeListEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts 37 caller fields plus the token and a nature key that is always empty, so the form has
     * 39 pairs. Keys are spelled exactly like the parameters, including adressCity and brithday,
     * so renaming a parameter is harmless but editing a key string changes the request. onSuccess
     * gets data as text.
     */
    public void marrySaveSelfInfo(String id, String address, String addressProvince,
                                      String adressCity, String bloodType, String brithday,
                                      String carLoan, String carStatus, String college,
                                      String constellation, String depositAmount, String education,
                                      String famousFamily, String headImg, String healthStatus,
                                      String height, String hobby, String houseLoan,
                                      String houseStatus, String idcardNo, String industry,
                                      String introduce, String major, String marryStatus,
                                      String minIncome, String maxIncome, String mobile,
                                      String nativePlace, String qq, String realName,
                                      String sex, String vocation, String wechatNo,
                                      String weight, String workCompany, String zodiac,
                                      String idcardUrl, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("address",address)
                .add("addressProvince",addressProvince)
                .add("adressCity",adressCity)
                .add("bloodType",bloodType)
                .add("brithday",brithday)
                .add("carLoan",carLoan)
                .add("carStatus",carStatus)
                .add("college",college)
                .add("constellation",constellation)
                .add("depositAmount",depositAmount)
                .add("education",education)
                .add("famousFamily",famousFamily)
                .add("headImg",headImg)
                .add("healthStatus",healthStatus)
                .add("height",height)
                .add("hobby",hobby)
                .add("houseLoan",houseLoan)
                .add("houseStatus",houseStatus)
                .add("idcardNo",idcardNo)
                .add("industry",industry)
                .add("introduce",introduce)
                .add("major",major)
                .add("marryStatus",marryStatus)
                .add("minIncome",minIncome)
                .add("maxIncome",maxIncome)
                .add("mobile",mobile)
                .add("nativePlace",nativePlace)
                .add("nature","")
                .add("qq",qq)
                .add("realName",realName)
                .add("sex",sex)
                .add("vocation",vocation)
                .add("wechatNo",wechatNo)
                .add("weight",weight)
                .add("workCompany",workCompany)
                .add("zodiac",zodiac)
                .add("idcardUrl",idcardUrl)
                .build();
        apiService.marrySaveSelfInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // data is reported as text here, as in marrySaveFamily, while
                            // marrySaveObject and marrySaveSelfImg report msg.
                            callback.onSuccess(jsonObject.get("data").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id, the token and type, with the token in the middle; data becomes ShareEntity.
     */
    public void getShareInfo( String id,String type, JsonCallback<ShareEntity> callback) {
        apiService.getShareInfo( id, SPUtils.get("token", ""),type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            ShareEntity entity = gson.fromJson(jsonObject.get("data"), ShareEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts id, job, marryId, phone, realName, relation and work with the token. onSuccess gets
     * data as text, so an object-valued data makes getAsString throw and MsgErr run.
     */
    public void marrySaveFamily(String id,String job,String marryId,
                                String phone,String realName,String relation, String work, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("job",job)
                .add("marryId",marryId)
                .add("phone",phone)
                .add("realName",realName)
                .add("relation",relation)
                .add("work",work)
                .build();
        apiService.marrySaveFamily(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("data").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * The service takes its arguments as pageNum, "10", title, type, token. title is passed
     * as given and not parsed here.
     */
    public void financePageBookInfo(String pageNum,String title,String type, JsonCallback<FinancelistEntity> callback) {
        apiService.financePageBookInfo(pageNum,  "10",title,type,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            FinancelistEntity entity = gson.fromJson(jsonObject.get("data"), FinancelistEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends type, tag and the token; onSuccess gets msg.
     */
    public void toolAddTag( String type,String tag, JsonCallback<String> callback) {
        apiService.toolAddTag( type,tag,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts id, amount, bookDate, remark, source, title and type with the token. amount is text,
     * so a value like 12.50 goes out exactly as written, with no rounding or sign check here.
     * onSuccess gets msg.
     */
    public void financeBookSave( String id,String amount,String bookDate,String remark,
                                String source,String title,String type, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("amount",amount)
                .add("bookDate",bookDate)
                .add("remark",remark)
                .add("source",source)
                .add("title",title)
                .add("type",type)
                .build();
        apiService.financeBookSave(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void financeBookDel( String id,JsonCallback<String> callback) {
        apiService.financeBookDel( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts id, bizId, idcardNo, remark, mobile, realName, nativePlace and type with the token;
     * the signature ends type, nativePlace, two adjacent Strings that compile in either order at a
     * call site. onSuccess gets msg.
     */
    public void userBlacklistSave( String id,String bizId,String idcardNo,String remark,
                                  String mobile,String realName,String type,String nativePlace, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("bizId",bizId)
                .add("idcardNo",idcardNo)
                .add("remark",remark)
                .add("mobile",mobile)
                .add("realName",realName)
                .add("nativePlace",nativePlace)
                .add("type",type)
                .build();
        apiService.userBlacklistSave(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Passes pageNum, the page size, keyword and the token; data becomes BlacklistEntity. The
     * parameter order pageNum then keyword matches the service order here.
     */
    public void userBlacklistPageInfo( String pageNum,String keyword,JsonCallback<BlacklistEntity> callback) {
        apiService.userBlacklistPageInfo( pageNum,"10",keyword,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            BlacklistEntity entity = gson.fromJson(jsonObject.get("data"), BlacklistEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void userBlacklistDel( String id,JsonCallback<String> callback) {
        apiService.userBlacklistDel( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; data becomes EvaluatelistEntity.
     */
    public void staffGetStaffAppraise( String id,JsonCallback<EvaluatelistEntity> callback) {
        apiService.staffGetStaffAppraise( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            EvaluatelistEntity entity = gson.fromJson(jsonObject.get("data"), EvaluatelistEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts id, jobSkill, workAttitude, responsibility, character, warningInfo, remark and staffId
     * with the token, plus an imgUrl key fixed to an empty string that callers cannot set.
     * onSuccess gets msg.
     */
    public void staffSaveCompanyAppraise( String id,String jobSkill,String workAttitude,String responsibility,
                                 String character,String warningInfo,String remark,String staffId, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("id",id)
                .add("imgUrl","")
                .add("jobSkill",jobSkill)
                .add("workAttitude",workAttitude)
                .add("responsibility",responsibility)
                .add("character",character)
                .add("warningInfo",warningInfo)
                .add("remark",remark)
                .add("staffId",staffId)
                .build();
        apiService.staffSaveCompanyAppraise(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void staffDelWorkInfoById( String id,JsonCallback<String> callback) {
        apiService.staffDelWorkInfoById( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts marryId and 17 requirement fields with the token. Each range arrives max first, then
     * min (maxAge before minAge, and likewise for amount, height and weight), and nothing here
     * checks that the min does not exceed the max. onSuccess gets msg.
     */
    public void marrySaveObject( String marryId,String address,String education,String healthStatus,
                                  String hobby,String houseStatus,String industry,String marryStatus,
                                  String maxAge,String minAge,String maxAmount,String minAmount,
                                  String maxHeight,String minHeight,String maxWeight,String minWeight,
                                  String otherRemark,String vocation, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("marryId",marryId)
                .add("address",address)
                .add("education",education)
                .add("healthStatus",healthStatus)
                .add("hobby",hobby)
                .add("houseStatus",houseStatus)
                .add("industry",industry)
                .add("marryStatus",marryStatus)
                .add("maxAge",maxAge)
                .add("minAge",minAge)
                .add("maxAmount",maxAmount)
                .add("minAmount",minAmount)
                .add("maxHeight",maxHeight)
                .add("minHeight",minHeight)
                .add("maxWeight",maxWeight)
                .add("minWeight",minWeight)
                .add("otherRemark",otherRemark)
                .add("vocation",vocation)
                .build();
        apiService.marrySaveObject(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts marryId, lifePic, certPic and workPic with the token; the three picture values are
     * Strings, so callers must keep the signature order lifePic, certPic, workPic. onSuccess gets
     * msg.
     */
    public void marrySaveSelfImg( String marryId,String lifePic,String certPic, String workPic, JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("marryId",marryId)
                .add("lifePic",lifePic)

                .add("certPic",certPic)
                .add("workPic",workPic)
                .build();
        apiService.marrySaveSelfImg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts 15 filters and pageNum with the token and pageSize 10, and parses data into
     * MatchmakingListEntity. pageNum is the last String parameter here, where every other paged
     * method in this class has it earlier.
     */
    public void marryPageInfo(String address,String education,
        String healthStatus,String houseStatus,String industry,String marryStatus,String maxAge,String minAge,
        String maxAmount,String minAmount,String maxHeight,String minHeight,String sex,
        String keyword,String status,String pageNum, JsonCallback<MatchmakingListEntity> callback) {
    FormBody requestBody = new FormBody.Builder()
            .add("token", SPUtils.get("token", ""))
            .add("address", address)
            .add("education", education)
            .add("healthStatus", healthStatus)
            .add("houseStatus", houseStatus)
            .add("industry", industry)
            .add("marryStatus", marryStatus)

            .add("maxAge", maxAge)
            .add("minAge", minAge)
            .add("maxAmount", maxAmount)
            .add("minAmount", minAmount)
            .add("maxHeight", maxHeight)
            .add("minHeight", minHeight)

            .add("sex", sex)
            .add("keyword", keyword)
            .add("status", status)
            .add("pageNum", pageNum)
            .add("pageSize", "10")
            .build();
    apiService.marryPageInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JsonObject>() {
                @Override
                public void call(JsonObject jsonObject) {
                    if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                        MatchmakingListEntity entity  =gson.fromJson(jsonObject.get("data"),MatchmakingListEntity .class);
                        callback.onSuccess(entity);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    MsgErr(throwable,callback);
                }
            });
}

    /**
     * Sends id then the token; data becomes MatchmakingResumeEntity.
     */
    public void marryGetDetail( String id, JsonCallback<MatchmakingResumeEntity> callback) {
        apiService.marryGetDetail( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            MatchmakingResumeEntity entity  =gson.fromJson(jsonObject.get("data"),MatchmakingResumeEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void marryDelInfo( String id,JsonCallback<String> callback) {
        apiService.marryDelInfo( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Sends id, status and the token; onSuccess gets msg. Same shape as the two-value
     * updateStatus, but on the service's marryUpdateStatus.
     */
    public void marryUpdateStatus( String id,String status,JsonCallback<String> callback) {
        apiService.marryUpdateStatus( id,status,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; onSuccess gets msg.
     */
    public void marryDelFamilyInfo( String id,JsonCallback<String> callback) {
        apiService.marryDelFamilyInfo( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; data becomes MatchmakinSelectEntity.
     */
    public void marryGetMatchInit( String id, JsonCallback<MatchmakinSelectEntity> callback) {
        apiService.marryGetMatchInit( id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            MatchmakinSelectEntity entity  =gson.fromJson(jsonObject.get("data"),MatchmakinSelectEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts keyword, pageNum, type and pageSize 10 with the token; data becomes
     * DistributionlistEntity. actOfflineInvitePageInfo sends the identical form to another service
     * method and parses the same type.
     */
    public void actInvitePageInfo(String keyword,String pageNum,String type, JsonCallback<DistributionlistEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("keyword", keyword)
                .add("pageNum", pageNum)
                .add("type", type)
                .add("pageSize", "10")

                .build();
        apiService.actInvitePageInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            DistributionlistEntity entity  =gson.fromJson(jsonObject.get("data"),DistributionlistEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes DistributionDetailsEntity.
     */
    public void actInviteInitInfo(JsonCallback<DistributionDetailsEntity> callback) {
        apiService.actInviteInitInfo( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            DistributionDetailsEntity entity = gson.fromJson(jsonObject.get("data"), DistributionDetailsEntity.class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Token only; data becomes BuyViplistEntity.
     */
    public void payBuyVipInit( JsonCallback<BuyViplistEntity> callback) {
        apiService.payBuyVipInit( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            BuyViplistEntity entity  =gson.fromJson(jsonObject.get("data"),BuyViplistEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Token only; data becomes BuyVipEntity, a different type from payBuyVipInit's
     * BuyViplistEntity.
     */
    public void payBuyVipInitByScore(JsonCallback<BuyVipEntity> callback) {
        apiService.payBuyVipInitByScore( SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            BuyVipEntity entity  =gson.fromJson(jsonObject.get("data"),BuyVipEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * amount travels as a string. The reply's data is parsed into WXPayEntity for the payment step.
     */
    public void payBuyScore(String  amount,JsonCallback<WXPayEntity> callback) {
        apiService.payBuyScore( amount,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // A null data gives onSuccess(null), so a caller that starts a payment
                            // with this entity has to check for null first.
                            WXPayEntity entity  =gson.fromJson(jsonObject.get("data"),WXPayEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends vipid then the token; like payBuyScore and payBuyCert, data becomes WXPayEntity.
     */
    public void payBuyVip(String vipid,JsonCallback<WXPayEntity> callback) {
        apiService.payBuyVip(vipid,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            WXPayEntity entity  =gson.fromJson(jsonObject.get("data"),WXPayEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Same form as actInvitePageInfo: keyword, pageNum, type, pageSize 10 and the token; only the
     * service method differs.
     */
    public void actOfflineInvitePageInfo(String keyword,String pageNum,String type, JsonCallback<DistributionlistEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("keyword", keyword)
                .add("pageNum", pageNum)
                .add("type", type)
                .add("pageSize", "10")

                .build();

        apiService.actOfflineInvitePageInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            DistributionlistEntity entity  =gson.fromJson(jsonObject.get("data"),DistributionlistEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Takes no caller input: the service receives a fixed empty first argument and the token
     * second, and data becomes ExtensionDistributionSettingEntity.
     */
    public void actOfflineInviteInitInfo( JsonCallback<ExtensionDistributionSettingEntity> callback) {
        apiService.actOfflineInviteInitInfo( "",SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            ExtensionDistributionSettingEntity entity =gson.fromJson(jsonObject.get("data"),ExtensionDistributionSettingEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }


    /**
     * The service takes its arguments as amount, ordAmount, status, token. The amounts are
     * sent as given.
     */
    public void actOfflineInviteSaveCstConfig(String amount,String ordAmount,String status, JsonCallback<String> callback) {
        apiService.actOfflineInviteSaveCstConfig( amount,ordAmount,status,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * The service takes its arguments as amount, status, token.
     */
    public void actOfflineInviteSaveStaffConfig(String amount,String status,  JsonCallback<String> callback) {
        apiService.actOfflineInviteSaveStaffConfig( amount,status,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id, status and the token; onSuccess gets msg.
     */
    public void actOfflineInviteUpdateRecordStatus(String id,String status, JsonCallback<String> callback) {
        apiService.actOfflineInviteUpdateRecordStatus(id,status,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends num then the token; unlike payBuyVip, success is reported as msg text rather than a
     * WXPayEntity.
     */
    public void payBuyVipByScore(String num,JsonCallback<String> callback) {
        apiService.payBuyVipByScore(num,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * cardNo is sent under the key keyword, alongside pageNum, pageSize 10, type and the token;
     * data becomes CertificatelistEntity.
     */
    public void certPageRecord(String cardNo,String pageNum,String type, JsonCallback<CertificatelistEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("keyword", cardNo)
                .add("pageNum", pageNum)
                .add("pageSize", "10")
                .add("type", type)
                .build();
        apiService.certPageRecord(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CertificatelistEntity entity  =gson.fromJson(jsonObject.get("data"),CertificatelistEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Wraps the token alone in a form body instead of passing it as a plain argument as most
     * token-only calls here do; data becomes CertificateSelectlistEntity.
     */
    public void certGetInitInfo( JsonCallback<CertificateSelectlistEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .build();
        apiService.certGetInitInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CertificateSelectlistEntity entity  =gson.fromJson(jsonObject.get("data"),CertificateSelectlistEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts categoryId, categoryName, certPic, levelId, levelName, staffId, orgId and orgName with
     * the token; data becomes WXPayEntity. Each id and its name travel as separate values, so
     * nothing here checks that a name matches its id.
     */
    public void payBuyCert(String categoryId,String categoryName,String certPic,String levelId,String levelName,
          String staffId,String orgId,String orgName,JsonCallback<WXPayEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("categoryId",categoryId)
                .add("categoryName",categoryName)
                .add("certPic",certPic)
                .add("levelId",levelId)
                .add("levelName",levelName)
                .add("staffId",staffId)
                .add("orgId",orgId)
                .add("orgName",orgName)
                .build();
        apiService.payBuyCert(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            // A data shape that does not fit WXPayEntity throws here and reaches
                            // MsgErr instead of onSuccess.
                            WXPayEntity entity  =gson.fromJson(jsonObject.get("data"),WXPayEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends remark then the token; onSuccess gets msg.
     */
    public void actOfflineInviteUpdateRemark(String remark,JsonCallback<String> callback) {
        apiService.actOfflineInviteUpdateRemark(remark,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends cstId, createUserId and the token; both ids are Strings, so their order at the call
     * site must be kept by hand.
     */
    public void cstUpdateCreateUserId(String cstId,String createUserId,JsonCallback<String> callback) {
        apiService.cstUpdateCreateUserId(cstId,createUserId,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Sends id then the token; onSuccess gets msg, the same shape as
     * companyWebInfoUpdateLeaveStatus.
     */
    public void companyWebInfoUpdateUserStatus(String id,JsonCallback<String> callback) {
        apiService.companyWebInfoUpdateUserStatus(id,SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Like certGetInitInfo, the token alone goes in a form body; data becomes
     * CertificateMechanismEntity.
     */
    public void certGetOrgList( JsonCallback<CertificateMechanismEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .build();
        apiService.certGetOrgList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            CertificateMechanismEntity entity  =gson.fromJson(jsonObject.get("data"),CertificateMechanismEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
    /**
     * Posts realName and idcardNo with the token, though the signature takes idcardNo first; data
     * becomes BlacklistSelsectEntity.
     */
    public void userBlacklistCreditBlackSelect(String idcardNo,String realName, JsonCallback<BlacklistSelsectEntity> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("realName", realName)
                .add("idcardNo", idcardNo)
                .build();
        apiService.userBlacklistCreditBlackSelect(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            BlacklistSelsectEntity entity  =gson.fromJson(jsonObject.get("data"),BlacklistSelsectEntity .class);
                            callback.onSuccess(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }

    /**
     * Posts four numbered tiers, minAmountN, maxAmountN and rateN for N from 1 to 4, plus status
     * and the token. Every value is text, and nothing here checks that a tier's min is below its
     * max. The signature groups all maxima, then all minima, then all rates, so passing per-tier
     * triples would send them under the wrong keys.
     */
    public void actInviteSaveConfig(String maxAmount1,String maxAmount2,String maxAmount3,String maxAmount4,
                                    String minAmount1,String minAmount2,String minAmount3,String minAmount4,
                                    String rate1,String rate2,String rate3,String rate4,String status,JsonCallback<String> callback) {
        FormBody requestBody = new FormBody.Builder()
                .add("token", SPUtils.get("token", ""))
                .add("maxAmount1",maxAmount1)
                .add("maxAmount2",maxAmount2)
                .add("maxAmount3",maxAmount3)
                .add("maxAmount4",maxAmount4)
                .add("minAmount1",minAmount1)
                .add("minAmount2",minAmount2)
                .add("minAmount3",minAmount3)
                .add("minAmount4",minAmount4)
                .add("rate1",rate1)
                .add("rate2",rate2)
                .add("rate3",rate3)
                .add("rate4",rate4)
                .add("status",status)
                .build();
        apiService.actInviteSaveConfig(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject jsonObject) {
                        if (NetUtil.isSuccess(mContext, jsonObject, callback)) {
                            callback.onSuccess(jsonObject.get("msg").getAsString());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MsgErr(throwable,callback);
                    }
                });
    }
}
