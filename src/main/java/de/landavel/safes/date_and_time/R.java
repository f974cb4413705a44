package de.landavel.safes.date_and_time;

public final class R {
  private R() {
  }
}
