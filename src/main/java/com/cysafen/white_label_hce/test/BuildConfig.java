package com.cysafen.white_label_hce.test;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.white_label_hce.test";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "unlock_device_card_from_issuer";
}
