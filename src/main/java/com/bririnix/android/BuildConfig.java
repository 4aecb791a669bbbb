package com.bririnix.android;

/**
 * Written by hand: no Android build generates this class here.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.bririnix.android";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean IS_FOR_GOOGLE_PLAY = false;
}
