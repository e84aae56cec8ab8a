package com.torberio.scoop.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String API_KEY_WEB = "YOUR_API_KEY_WEB";

  public static final String LIBRARY_PACKAGE_NAME = "com.torberio.scoop.data";

  public static final String BUILD_TYPE = "release";
}
