package com.mivafen.HousekeepingFramework.web;

import com.mivafen.HousekeepingFramework.base.view.interfaces.LifeSubscription;
import com.mivafen.HousekeepingFramework.structs_function.IFunction;

import rx.Subscriber;

/**
 * Subscriber for one request started through HttpUtils. Subclasses handle the reply in onNext;
 * at the end (or on error) the view's loading indicator is taken down, and an error is shown as
 * a tip. detachView drops the view and stops the request.
 */
public abstract class Callback<T> extends Subscriber<T> {

    private LifeSubscription mTarget;

    void setTarget(LifeSubscription target) {
        mTarget = target;
    }

    public void detachView() {
        mTarget = null;
        if (!isUnsubscribed()) {
            unsubscribe();
        }
    }

    @Override
    public void onCompleted() {
        if (mTarget instanceof IFunction) {
            ((IFunction) mTarget).loading(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mTarget instanceof IFunction) {
            ((IFunction) mTarget).loading(false);
            ((IFunction) mTarget).tip(e.getMessage());
        }
    }
}
