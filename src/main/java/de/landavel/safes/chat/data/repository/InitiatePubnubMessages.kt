/*
 * Collects the controller's newMessage flow and passes each non-null message on to
 * handleNewMessage for saving.
 */
package de.landavel.safes.chat.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ChatRepositoryImpl.initiatePubnubMessages() {
    // Repeats are dropped before nulls, so A, null, A still yields A twice.
    pubnubController.newMessage
        .distinctUntilChanged()
        .filterNotNull()
        .collect { entity ->
            println("DevDebug: message to save -> $entity")
            handleNewMessage(entity)
        }
}
