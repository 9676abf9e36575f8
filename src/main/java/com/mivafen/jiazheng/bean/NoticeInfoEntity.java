/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.mivafen.jiazheng.bean;

public class NoticeInfoEntity {
}
