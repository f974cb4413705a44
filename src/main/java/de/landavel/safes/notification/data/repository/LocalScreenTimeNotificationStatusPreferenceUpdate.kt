/*
 * Writes one flag, whether local screen-time notifications are enabled, into DataStore preferences
 * under the key held by NotificationRepository's companion.
 */
package de.landavel.safes.notification.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import de.landavel.safes.notification.domain.repository.NotificationRepository

internal class LocalScreenTimeNotificationStatusPreferenceUpdate(
    private val enabled: Boolean
) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[NotificationRepository.Companion.LocalScreenTimeNotificationPrefKey] = enabled
    }
}
