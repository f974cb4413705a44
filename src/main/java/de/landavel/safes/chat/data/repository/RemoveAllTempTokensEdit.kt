/*
 * Edit block that deletes five keys from a preferences store: both temporary FCM tokens, the
 * parent-name visit flag, the allowed family extra groups count and the chat announcement key.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.chat.domain.repository.ChatRepository
import de.landavel.safes.parent.domain.repository.ParentRepository

internal class RemoveAllTempTokensEdit : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(it: MutablePreferences) {
        it.remove(ChatRepository.tempPubnubCurrentFcmToken)
        it.remove(ChatRepository.tempPubnubOldFcmToken)
        it.remove(ChatRepository.parentNameVisitPreferenceKey)
        it.remove(ParentRepository.allowedFamilyExtraGroupsCount)
        it.remove(ChatRepository.chatAnnouncementPreferenceKey)
    }
}
