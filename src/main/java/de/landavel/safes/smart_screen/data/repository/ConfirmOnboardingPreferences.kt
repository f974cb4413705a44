/*
 * Marks smart screen onboarding as confirmed by writing true under the repository's confirm key
 * into a mutable preferences snapshot that the caller supplies.
 */
package de.landavel.safes.smart_screen.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository

internal suspend fun confirmOnboardingPreferences(preferences: MutablePreferences) {
    preferences[SmartScreenRepository.SmartScreenOnboardingConfirmPreferenceKey] = true
}
