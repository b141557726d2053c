package com.ixtavio.overseas.ad.cmn.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ixtavio.overseas.ad.cmn.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pub";
  public static final int COMMON_BASE_VER_CODE = 247;
  public static final String COMMON_BASE_VER_NAME = "2.4.7";
  public static final Boolean IS_RELEASE = true;
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from build type: release
  public static final boolean DEBUG = false;
}
