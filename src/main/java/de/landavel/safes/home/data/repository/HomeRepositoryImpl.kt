/*
 * Works out whether the chat announcement shows by combining the parent's school and premium flows
 * with a stored flag, and lets callers switch that flag off.
 */
package de.landavel.safes.home.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.chat.domain.repository.ChatRepository
import de.landavel.safes.home.domain.repository.HomeRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class HomeRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val parentRepository: ParentRepository
) : HomeRepository {

    /**
     * True only when the flag is on and the parent is either outside a school or in one and
     * premium, so being in a school without premium gives false.
     */
    override fun chatAnnouncementVisibility(): Flow<Boolean> = combine(
        parentRepository.isExistInSchool(),
        parentRepository.isPremium(),
        dataStore.data.map {
            // A missing key counts as visible, and distinctUntilChanged drops repeats caused by
            // edits to other preferences.
            it[ChatRepository.chatAnnouncementPreferenceKey] ?: true
        }.distinctUntilChanged(),
    ) { inSchool, premium, announcementChatVisible ->
        (inSchool == true && premium == true && announcementChatVisible) || (inSchool != true && announcementChatVisible)
    }

    override suspend fun setChatAnnouncementVisibility() {
        dataStore.edit {
            // After this write, the combined flow yields false whatever the parent's status.
            it[ChatRepository.chatAnnouncementPreferenceKey] = false
        }
    }
}
