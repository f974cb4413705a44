package de.landavel.safes.access;

public final class R {
  private R() {}
}
