package com.mivafen.jiazheng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.utils.Utils;
import com.mivafen.HousekeepingFramework.base.view.BaseApplication;
import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.HousekeepingFramework.utils.UIUtils;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.injector.Moudule.AppModule;
import com.mivafen.jiazheng.injector.component.AppComponent;
import com.mivafen.jiazheng.injector.component.DaggerAppComponent;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Application entry point. In onCreate it records the main thread, its Looper and a Handler bound
 * to it, and hands them, with the application context, to BaseApplication. It then initializes the
 * utility library, the Baidu map SDK, WeChat registration and LitePal, and finally builds the
 * Dagger AppComponent that BaseActivity uses to build activity components. Until onCreate has run,
 * the static getters return null or fail.
 */
public class MyApp extends MultiDexApplication {

    public static Context mAppContext;
    public static Application mApp;
    private static MyApp myApp;
    public static MyApp mContext;
    public static Handler mMainThreadHandler;
    public static Looper mMainThreadLooper;
    public static Thread mMainThread;
    public static int mMainThreadId;
    private static AppComponent sAppComponent;

    private List<Activity> activityList = new LinkedList();

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        mApp = (Application) getApplicationContext();
        mContext = MyApp.this;
        // The Handler is created in onCreate, which runs on the main thread, so it posts to the
        // main looper.
        mMainThreadHandler = new Handler();
        mMainThreadLooper = getApplicationContext().getMainLooper();
        mMainThread = Thread.currentThread();
        // myTid is read here on the main thread, so the stored value is the main thread's id.
        mMainThreadId = android.os.Process.myTid();
        BaseApplication.setMainThread(mMainThread);
        BaseApplication.setMainThreadHandler(mMainThreadHandler);
        BaseApplication.setMainThreadLooper(mMainThreadLooper);
        BaseApplication.setContext(mApp);
        //工具初始化
        Utils.init(getApplicationContext());

        SDKInitializer.initialize(this);
        // Map coordinates are set to the BD09LL type only after the SDK has been initialized.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //微信
        WXAPIFactory.createWXAPI(myApp, Constants.WeChat, true).registerApp(Constants.WeChat);

        pluginLog();
        pluginLitePal();

        // The component is built once per process; the null check keeps an existing instance.
        if (sAppComponent == null) {
            sAppComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(MyApp.this))
                    .build();
        }
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static Looper getMainThreadLooper() {
        return mMainThreadLooper;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    private void pluginLog() {
    }

    private void pluginLitePal() {
        LitePal.initialize(mAppContext);
    }

    public static void unsubscribe() {
        // Clears stored preferences through SPUtils, then starts a two-second timer observed on
        // the main thread whose callbacks are empty.
        SPUtils.clear(UIUtils.getContext());
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                }, throwable -> {
                });
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static synchronized MyApp getInstance() {
        return myApp;
    }


    public static Context getAppContext() {
        // Depends on mApp, which is set only in onCreate.
        return mApp.getApplicationContext();
    }
}
