package com.syrotro.office;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syrotro.office";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 202507;
  public static final String VERSION_NAME = "3.0.2507.3";
  public static final String DEVELOPER = "null";
  public static final String BUILD_STMP = "2020/07/19 16:32";
  public static final String BUILD_HOST = "build-PC@203.0.113.10";
  public static final String BUILD_OS = "Windows 7 6.1";
}
