package de.landavel.safes;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "de.landavel.safes";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 265000;

  public static final String VERSION_NAME = "2.6.5";
}
