/*
 * Converts each preferences snapshot into an onboarding-confirmed flag for a downstream Boolean
 * collector. IsOnboardingConfirmedMap uses it as its per-value step.
 */
package de.landavel.safes.smart_screen.data.repository

import androidx.datastore.preferences.core.Preferences

import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository

import kotlinx.coroutines.flow.FlowCollector

public class IsOnboardingConfirmedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    /**
     * Emits exactly once per snapshot, so repeated snapshots with the same value produce repeated
     * flags, because nothing here deduplicates them.
     */
    override suspend fun emit(value: Preferences) {
        // A missing preference counts as not confirmed
        collector.emit(value[SmartScreenRepository.SmartScreenOnboardingConfirmPreferenceKey] ?: false)
    }
}
