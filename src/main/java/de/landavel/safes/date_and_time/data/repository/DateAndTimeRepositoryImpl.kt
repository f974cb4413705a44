/*
 * Keeps the device's time zone ID under one Preferences DataStore key. Construction starts a
 * background write of the system default zone when nothing is stored yet. getCurrentTimeZoneId
 * returns the stored ID, otherwise the system default, otherwise "N/A".
 */
package de.landavel.safes.date_and_time.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.date_and_time.domain.repository.DateAndTimeRepository
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DateAndTimeRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : DateAndTimeRepository {

    init {
        // The store is written asynchronously, so a read right after construction may still find
        // no stored ID and fall back to the system default.
        setTimeZoneIdIfNotSet()
    }

    override suspend fun checkTimeZoneChangesAndNotify() {
        runCatching {
            val tz = TimeZone.getDefault().id
            val containsChar = tz.contains("/")
            // IDs without a slash, such as "UTC", end the check here, while region IDs such as
            // "Europe/Berlin" go on to the comparison.
            if (!containsChar) return
            val id = getTimeZoneId()
            // Has id changed?
            val hasChanged = tz != id
        }
    }

    override suspend fun getCurrentTimeZoneId(): String {
        val tz = getTimeZoneId()
        // A stored value takes precedence, and if reading the system default throws, runCatching
        // turns that into "N/A".
        return tz ?: runCatching {
            TimeZone.getDefault().id
        }.getOrDefault("N/A")
    }

    /**
     * firstOrNull reads one snapshot of the preferences and yields null when the key is absent.
     */
    private suspend fun getTimeZoneId() = dataStore.data.map {
        it[DateAndTimeRepository.currentTimeZoneIdKey]
    }.firstOrNull()

    private suspend fun setTimeZoneId(tzId: String) {
        dataStore.edit {
            it[DateAndTimeRepository.currentTimeZoneIdKey] = tzId
        }
    }

    private fun setTimeZoneIdIfNotSet() {
        // The coroutine runs on the IO dispatcher in GlobalScope, so it is not tied to any
        // caller's scope.
        GlobalScope.launch(Dispatchers.IO) {
            supervisorScope {
                // If no TZ is stored yet...
                if (getTimeZoneId() == null) {
                    // We find the current one and save it
                    val tz = TimeZone.getDefault().id
                    setTimeZoneId(tz)
                }
            }
        }
    }
}
