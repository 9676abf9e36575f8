/*
 * Lets a view take RxJava subscriptions; BasePresenter hands its view to HttpUtils as one.
 */
package com.mivafen.HousekeepingFramework.base.view.interfaces;

import rx.Subscription;

public interface LifeSubscription {
    void addSubscription(Subscription subscription);
}
