package com.valrerel.android.downloader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valrerel.android.downloader";
  public static final String BUILD_TYPE = "release";
}
