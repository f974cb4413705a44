/*
 * Adapts a Preferences flow into a Boolean? flow: collecting it collects the upstream through a
 * BiometricEnabledPreferencesCollector that wraps the caller's collector.
 */
package de.landavel.safes.profile.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class BiometricEnabledPreferencesFlow(private val upstream: Flow<Preferences>) :
    Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BiometricEnabledPreferencesCollector(collector))
    }
}
