/*
 * Holds the view a presenter works with and sends RxJava requests through HttpUtils, passing that
 * view as the LifeSubscription. invoke uses whatever mView is at call time, so attachView should
 * run first.
 */
package com.mivafen.HousekeepingFramework.base;

import com.mivafen.HousekeepingFramework.base.view.interfaces.LifeSubscription;
import com.mivafen.HousekeepingFramework.web.Callback;
import com.mivafen.HousekeepingFramework.web.HttpUtils;
import com.mivafen.HousekeepingFramework.web.Stateful;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;

/**
 * 处理presenter逻辑
 */
public class BasePresenter<T extends BaseView> {

    protected T mView;
    private Callback mCallback;
    protected Reference<T> mReferenceView;//弱引用持有View，View被回收时引用指向null

    /**
     * Only a non-null object that also implements BaseView is attached; anything else leaves the
     * old fields unchanged. mView keeps the object directly until detachView.
     */
    public void attachView(LifeSubscription view){
        if (view != null && view instanceof BaseView){
            mReferenceView = new WeakReference<>((T) view);
            mView = mReferenceView.get();
        }
    }

    /**
     * Replaces any earlier callback as the one detachView will notify, then hands the current view
     * to HttpUtils.
     */
    protected <T> void invoke(Observable<T> observable, Callback<T> callback,boolean indeterminate) {
        mCallback = callback;
        HttpUtils.invoke((LifeSubscription) mView, observable, callback,indeterminate);
    }

    protected <T> void invoke(Observable<T> observable, Callback<T> callback) {
        mCallback = callback;
        HttpUtils.invoke((LifeSubscription) mView, observable, callback);
    }

    /**
     * An empty list sets state 0 on a Stateful view; otherwise nothing happens, and a null list
     * throws.
     */
    public void checkState(List list) {
        if (list.size() == 0 && mView instanceof Stateful) {
            ((Stateful) mView).setState(0);
        }
    }

    /**
     * Clears the weak reference, drops the view, then notifies the latest callback, which stays
     * stored.
     */
    public void detachView(){
        if (mReferenceView != null){
            mReferenceView.clear();
        }
        mReferenceView = null;
        if (mView != null){
            mView = null;
        }

        if (mCallback != null){
            mCallback.detachView();
        }
    }
}
