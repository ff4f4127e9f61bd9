package com.brivirio.signle.delicious;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brivirio.single.yanderestreamer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yandere_streamer";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final String APP_CODE = "bp_single_yandere_streamer";
  public static final String BOOK_ID = "";
  public static final boolean IS_GLOBAL = false;
  public static final int MARKET = 1;
  public static final String SERCERT_FILE = ".secret.dat";
  public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvtuQ99R2wYC0qPyArxjcFKjFNwyzWysfRAEsM2B4n1Urm0YuC/MR04DkyP4xKW/NEKbwx/ps7RwecEtNNtG2jke5pn29anqzZfCGZgFTuPsy4U6pf2XEOdVr2prSc3gENsBeYmxBB8YIh84n596wZqecyJCZ2He1Xks8LBS0SIXAAVKYFu0WY908RcCPu50TU8fLpDA9OlayuLsgGT9PrZGVRe4Kf02EdyGiw6RRDba4SoochYOIHkml1rXRw48PVkjE252LJWk4uTowfZWN85ZafhNhQgz3NM4lFGTLVdt4zpPwBX7PH7K/v7rmhrt4bYbT099MMduprGcGqdRJZwIDAQAB";
  public static final String BOOK_ID_EPISODE = "10229";
  public static final String ADMOB_APPKET = "";
  public static final String TAPJOY_KEY = "";
  public static final String ADMOB_NATIVE = "";
  public static final String ADMOB_REWARD = "";
}
