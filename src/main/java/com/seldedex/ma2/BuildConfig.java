package com.seldedex.ma2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daisojapan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "publicProduction";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String FLAVOR_environemnt = "public";
  public static final String FLAVOR_mode = "production";
}
