package com.mivafen.HousekeepingFramework.structs_function;

import com.mivafen.HousekeepingFramework.web.Callback;

/**
 * What a screen offers to the network layer: messages, and a loading indicator tied to a call.
 */
public interface IFunction {

    void setFunctions(String function);

    void tip(CharSequence msg);

    void loading(boolean isLoading);

    void netLoading(Callback callback);
}
