/*
 * A suspending edit action that stores true under the local screen usage alarm key, shaped as the
 * transform that DataStore's edit accepts.
 */
package de.landavel.safes.notification.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import de.landavel.safes.notification.domain.repository.NotificationRepository

internal class SetLocalScreenUsageAlarmSet : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[NotificationRepository.LocalScreenUsageAlarmSet] = true
    }
}
