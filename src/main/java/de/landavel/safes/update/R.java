package de.landavel.safes.update;

public final class R {
    private R() {
    }
}
