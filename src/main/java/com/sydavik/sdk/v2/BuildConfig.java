package com.sydavik.sdk.v2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String MAJOR_VERSION = "1";
  public static final String LIBRARY_PACKAGE_NAME = "com.sydavik.sdk.v2";
  public static final String DOMAIN_NAME = "api.sydavik.com";
  public static final boolean DEBUG = false;
  public static final String SHA256_FINGERPRINT_ROOT =
      "";
  public static final String SHA256_FINGERPRINT_INTERMEDIATE =
      "";
  public static final String SHA256_FINGERPRINT_LEAF =
      "";
  public static final boolean IS_MERCHANT_DELIVERABLE = false;
  public static final long TIMESTAMP = 1703075083363L;
  public static final String GIT_HASH = "";
  public static final String RELEASE_VERSION = "1.0.2";
}
