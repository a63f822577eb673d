package com.sytador.appolo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sytador.appolo";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "22.11.02";
  public static final int VERSION_CODE = 221102;
}
