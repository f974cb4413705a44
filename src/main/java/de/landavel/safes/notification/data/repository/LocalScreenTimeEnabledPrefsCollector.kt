/*
 * Reads the local screen-time notification entry from each emitted Preferences snapshot and
 * forwards its value, or null when that key holds nothing, one value per snapshot.
 */
package de.landavel.safes.notification.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.notification.domain.repository.NotificationRepository
import kotlinx.coroutines.flow.FlowCollector

internal class LocalScreenTimeEnabledPrefsCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[NotificationRepository.LocalScreenTimeNotificationPrefKey])
    }
}
