/*
 * Maps a Preferences flow to the nullable local screen-time notification setting, collecting
 * upstream through a new LocalScreenTimeEnabledPrefsCollector each time it is collected.
 */
package de.landavel.safes.notification.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocalScreenTimeEnabledPrefsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(LocalScreenTimeEnabledPrefsCollector(collector))
    }
}
