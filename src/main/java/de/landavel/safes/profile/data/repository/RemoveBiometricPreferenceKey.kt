/*
 * Deletes the stored biometric flag from mutable preferences, so the preference flows then read
 * null for it.
 */
package de.landavel.safes.profile.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import de.landavel.safes.profile.domain.repository.ProfileRepository

internal suspend fun MutablePreferences.removeBiometricPreferenceKey() {
    remove(ProfileRepository.biometricEnabledPreferencesKey)
}
