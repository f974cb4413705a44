/*
 * Stores the biometric authentication flag in mutable preferences under the shared
 * ProfileRepository key, overwriting any previous value.
 */
package de.landavel.safes.profile.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import de.landavel.safes.profile.domain.repository.ProfileRepository

internal suspend fun MutablePreferences.setBiometricAuthenticationEnabled(enabled: Boolean) =
    set(ProfileRepository.biometricEnabledPreferencesKey, enabled)
