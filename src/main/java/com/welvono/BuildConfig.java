package com.welvono;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welvono";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_HTML_URL = "http://m.app.example";
  public static final String BASE_IP = "https://api.app.example";
  public static final String BASE_SHARE_URL = "http://api.app.example";
  public static final String NEW_BASE_HTML_URL = "http://wap.app.example";
}
