/*
 * Fetches and stores a new PubNub token on every expiry event, handling events one at a time.
 */
package de.landavel.safes.chat.data.repository

internal suspend fun ChatRepositoryImpl.initiatePubnubTokenExpiry() {
    pubnubController.tokenExpireEvent.collect {
        getNewPubnubTokenAndStore()
    }
}
