/*
 * Contract for views a BasePresenter attaches; tip shows a message.
 */
package com.mivafen.HousekeepingFramework.base;

/**
 * 只被用来指明约定的View
 */
public interface BaseView {
    void tip(CharSequence msg);
}
