/*
 * Suspends for as long as observePubnubChannelMemberChange runs, handing member-change handling
 * straight to it.
 */
package de.landavel.safes.chat.data.repository

internal suspend fun ChatRepositoryImpl.initiatePubnubMemberChange() {
    observePubnubChannelMemberChange()
}
