/*
 * Keeps process-wide static references to the Application and the main thread's Handler, Looper,
 * Thread and id, each written through its setter and readable from any class through its getter.
 * Nothing here fills them, so a getter returns null, or 0 for the id, until its setter has run.
 */
package com.mivafen.HousekeepingFramework.base.view;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseApplication {

    private static Application mContext;

    //主线程中创建的handler (和子线程沟通)
    private static Handler mMainThreadHandler;
    //主线程looper (所有的线程都可以用这个looper创建handler)
    private static Looper mMainThreadLooper;
    //主线程
    private static Thread mMainThread;
    //主线程id
    private static int mMainThreadId;

    public static Application getApplication() {
        return mContext;
    }

    public static Handler getMainThreadHandler() {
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

    public static void setContext(Application context) {
        mContext = context;
    }

    /**
     * Callers on any thread get this handler back from getMainThreadHandler; nothing checks which
     * looper it uses.
     */
    public static void setMainThreadHandler(Handler mainThreadHandler) {
        mMainThreadHandler = mainThreadHandler;
    }

    public static void setMainThreadLooper(Looper mainThreadLooper) {
        mMainThreadLooper = mainThreadLooper;
    }

    public static void setMainThread(Thread mainThread) {
        mMainThread = mainThread;
    }

    /**
     * Overwrites any earlier id; no check ties it to the stored Thread.
     */
    public static void setMainThreadId(int mainThreadId) {
        mMainThreadId = mainThreadId;
    }

}
