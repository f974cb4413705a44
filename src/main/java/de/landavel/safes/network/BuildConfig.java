package de.landavel.safes.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "de.landavel.safes.network";

  public static final String BUILD_TYPE = "release";

  public static final String BASE_URL = "https://backend.example/api/v1/";

  public static final String SOCKET_URL = "wss://backend.example";
}
