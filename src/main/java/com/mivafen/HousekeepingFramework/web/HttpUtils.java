package com.mivafen.HousekeepingFramework.web;

import com.mivafen.HousekeepingFramework.base.view.interfaces.LifeSubscription;
import com.mivafen.HousekeepingFramework.structs_function.IFunction;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the IO scheduler, delivers it on the main thread to the callback, and hands
 * the subscription to the view so it lives no longer than the view.
 */
public class HttpUtils {

    /**
     * indeterminate: show the view's loading dialog while the request runs (cancelling it stops
     * the request).
     */
    public static <T> void invoke(LifeSubscription lifeSubscription, Observable<T> observable,
                                  Callback<T> callback, boolean indeterminate) {
        callback.setTarget(lifeSubscription);
        if (indeterminate && lifeSubscription instanceof IFunction) {
            ((IFunction) lifeSubscription).netLoading(callback);
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        if (lifeSubscription != null) {
            lifeSubscription.addSubscription(subscription);
        }
    }

    public static <T> void invoke(LifeSubscription lifeSubscription, Observable<T> observable,
                                  Callback<T> callback) {
        invoke(lifeSubscription, observable, callback, false);
    }
}
