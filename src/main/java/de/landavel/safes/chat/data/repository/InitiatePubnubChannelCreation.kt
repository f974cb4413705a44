/*
 * Suspends for as long as observePubnubChannelCreation runs, handing channel-creation handling
 * straight to it.
 */
package de.landavel.safes.chat.data.repository

internal suspend fun ChatRepositoryImpl.initiatePubnubChannelCreation() {
    observePubnubChannelCreation()
}
