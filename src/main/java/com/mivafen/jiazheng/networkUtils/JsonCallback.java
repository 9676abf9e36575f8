package com.mivafen.jiazheng.networkUtils;

/**
 * Result of one NyManage call, delivered on the main thread: the parsed data, a failure message,
 * or a reply without data (code and msg of the reply).
 */
public interface JsonCallback<T> {

    void onSuccess(T result);

    void onFailure(String msg);

    void OnNullData(int code, String msg);
}
