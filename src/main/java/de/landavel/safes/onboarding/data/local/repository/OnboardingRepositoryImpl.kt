/*
 * Stores whether the user confirmed onboarding as a single Boolean in a Preferences DataStore and
 * exposes it as a Flow. Writes go through edit, which applies the change as one transaction, and
 * reads map every data emission to the flag.
 */
package de.landavel.safes.onboarding.data.local.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.onboarding.domain.repository.OnboardingRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : OnboardingRepository {

    override suspend fun setOnboardingState(hasConfirmed: Boolean) {
        dataStore.edit { preferences ->
            preferences[OnboardingPreferencesKey] = hasConfirmed
        }
    }

    /**
     * Emits false while the key has never been written, so a fresh install reports onboarding as
     * unconfirmed.
     */
    override fun getOnboardingState(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[OnboardingPreferencesKey] ?: false
    }
}
