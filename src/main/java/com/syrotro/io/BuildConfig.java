package com.syrotro.io;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syrotro.io";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from build type: release
  public static final String AUTH_CLOUD_URL = "http://auth.cloud.example";
  public static final String AUTH_URL = "http://auth.cloud.example/";
  public static final String BENEFITS_INFO_URL = "http://cms.cloud.example/";
  public static final String DEVELOPER = "null";
  public static final String MODULE_URL = "http://www.module.example/office/mobile/";
  public static final String PDF_TOOL_URL = "https://pdf.cloud.example/";
  public static final String VIP_URL = "http://vip.cloud.example/h5/";
  public static final String WWW_CLOUD_URL = "http://www.cloud.example/";
}
