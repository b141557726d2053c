package com.ixtavio.overseas.ad.biz.strategy.proto;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.ixtavio.overseas.ad.biz.strategy.proto";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "";

  public static final String PB_STRATEGY_VER_NAME = "overseas-ad-strategy-pb-3.0.2";

  public static final int PB_STRATEGY_VER_CODE = 302;
}
