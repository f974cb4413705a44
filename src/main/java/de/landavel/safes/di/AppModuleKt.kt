package de.landavel.safes.di

/**
 * Private top-level constant, visible only within this file.
 */
private const val UserPreferences = "user_preferences"
