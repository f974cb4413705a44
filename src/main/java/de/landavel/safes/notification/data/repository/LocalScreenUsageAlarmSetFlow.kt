/*
 * Maps every Preferences snapshot from the source flow to the LocalScreenUsageAlarmSet flag,
 * emitting one Boolean per snapshot.
 */
package de.landavel.safes.notification.data.repository

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.notification.domain.repository.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalScreenUsageAlarmSetFlow(private val source: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A snapshot without the key emits false rather than null.
        source.collect { settings ->
            collector.emit(settings[NotificationRepository.LocalScreenUsageAlarmSet] ?: false)
        }
    }

}
