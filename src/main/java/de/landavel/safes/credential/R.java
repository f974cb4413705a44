package de.landavel.safes.credential;

public final class R {

    private R() {
    }
}
