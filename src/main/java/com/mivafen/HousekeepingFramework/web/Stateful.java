package com.mivafen.HousekeepingFramework.web;

/**
 * A view that shows a page state (e.g. 0 = empty).
 */
public interface Stateful {

    void setState(int state);
}
