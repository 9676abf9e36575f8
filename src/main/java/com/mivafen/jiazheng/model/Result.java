/*
 * Holds one response's numeric code, message and typed payload in public fields.
 */
package com.mivafen.jiazheng.model;

public class Result<T> {

    public int code;
    public String msg;
    public T data;
}
