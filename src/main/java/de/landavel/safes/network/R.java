package de.landavel.safes.network;

public final class R {
  private R() {
  }
}
