package de.landavel.safes.security;

public final class R {

    private R() { }

}
