/*
 * Suspends for as long as observePubnubChannelElimination runs, handing channel-removal handling
 * straight to it.
 */
package de.landavel.safes.chat.data.repository

internal suspend fun ChatRepositoryImpl.initiatePubnubChannelElimination() {
    observePubnubChannelElimination()
}
