package de.landavel.safes.profile;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.profile";

  public static final String BUILD_TYPE = "release";

  public static final String IntercomApiKey = "INTERCOM_API_KEY_PLACEHOLDER";

  public static final String IntercomAppId = "INTERCOM_APP_ID_PLACEHOLDER";
}
