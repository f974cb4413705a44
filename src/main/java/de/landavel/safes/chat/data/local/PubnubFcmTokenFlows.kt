package de.landavel.safes.chat.data.local

import androidx.datastore.preferences.core.Preferences
import de.landavel.safes.chat.data.repository.RegisterPubnubFcmFlow
import de.landavel.safes.chat.domain.repository.ChatRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The previous FCM token, whose push registrations are cleared before the current one is added.
 */
internal fun Flow<Preferences>.tokenFlowForRegisterStep(): Flow<String?> =
    map { it[ChatRepository.tempPubnubOldFcmToken] }

internal fun Flow<Preferences>.tokenFlowForRegisterFinal(): Flow<String?> =
    RegisterPubnubFcmFlow(this)

internal fun Flow<Preferences>.tokenFlowForUnregister(): Flow<String?> =
    map { it[ChatRepository.tempPubnubCurrentFcmToken] }
