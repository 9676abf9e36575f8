/*
 * Holds a response envelope: integer code, message text and typed data.
 */
package com.mivafen.jiazheng.networkUtils;

//数据接口类
public class ResponseData<T> {
    public int code;
    public String msg;
    public T data;
}
