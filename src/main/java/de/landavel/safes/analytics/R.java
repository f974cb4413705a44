package de.landavel.safes.analytics;

public final class R {
  private R() {}
}
