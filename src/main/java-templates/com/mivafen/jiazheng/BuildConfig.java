package com.mivafen.jiazheng;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.mivafen.jiazheng";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "${base.url}";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "1.1.33";
}
