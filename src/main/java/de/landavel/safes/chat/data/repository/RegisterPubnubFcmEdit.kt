/*
 * Edit block for a preferences store that writes the current FCM token and, when one is given, the
 * old token.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.chat.domain.repository.ChatRepository

internal class RegisterPubnubFcmEdit constructor(
    private val fcmToken: String,
    private val oldToken: String?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(it: MutablePreferences) {
        it[ChatRepository.tempPubnubCurrentFcmToken] = fcmToken
        // A null old token leaves any previously stored old token in place rather than removing
        // it.
        oldToken?.let { token ->
            it[ChatRepository.tempPubnubOldFcmToken] = token
        }
    }
}
