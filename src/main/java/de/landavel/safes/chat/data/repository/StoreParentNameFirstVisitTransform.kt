/*
 * Writes false under ChatRepository.parentNameVisitPreferenceKey into the MutablePreferences the
 * caller passes in.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import de.landavel.safes.chat.domain.repository.ChatRepository

internal class StoreParentNameFirstVisitTransform {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Overwrites any existing value, so repeated calls leave false.
        preferences[ChatRepository.parentNameVisitPreferenceKey] = false
    }
}
