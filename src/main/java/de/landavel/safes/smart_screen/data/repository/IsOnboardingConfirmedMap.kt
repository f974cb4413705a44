/*
 * Exposes a preferences flow as a cold flow of onboarding-confirmed flags.
 */
package de.landavel.safes.smart_screen.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsOnboardingConfirmedMap(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collect starts a new collection of source and wraps the given collector, so results are
     * produced only while it is collected.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsOnboardingConfirmedCollector(collector))
    }
}
