/*
 * Unwraps each DataStore Preferences snapshot into the biometric flag and forwards the stored
 * Boolean downstream, or null when the key was never written.
 */
package de.landavel.safes.profile.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.FlowCollector

class BiometricEnabledPreferencesCollector(private val downstream: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[ProfileRepository.biometricEnabledPreferencesKey])
    }
}
