/*
 * Contract for getting the current time zone id and checking for time zone changes; its companion
 * defines the DataStore string key for that id.
 */
package de.landavel.safes.date_and_time.domain.repository

import androidx.datastore.preferences.core.stringPreferencesKey

interface DateAndTimeRepository {

    suspend fun getCurrentTimeZoneId(): String

    suspend fun checkTimeZoneChangesAndNotify()

    companion object {
        val currentTimeZoneIdKey = stringPreferencesKey("current_time_zone_id")
    }
}
