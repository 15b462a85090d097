package com.cysafen.white_label_hce;

/**
 * The app's build constants (what the Android build generates; this build has no such step).
 * The flavour is the one the first commit's test build configuration names.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cysafen.white_label_hce";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "unlock_device_card_from_issuer";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
