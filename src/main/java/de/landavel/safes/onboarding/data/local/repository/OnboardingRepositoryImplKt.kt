/*
 * Defines the module-internal Boolean key under which the onboarding confirmation flag is stored.
 */
package de.landavel.safes.onboarding.data.local.repository

import androidx.datastore.preferences.core.booleanPreferencesKey

internal val OnboardingPreferencesKey = booleanPreferencesKey("onboarding_confirmed")
