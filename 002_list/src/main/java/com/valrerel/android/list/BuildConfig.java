package com.valrerel.android.list;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valrerel.android.list";
  public static final String BUILD_TYPE = "release";
}
