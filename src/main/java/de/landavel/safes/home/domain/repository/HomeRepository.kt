/*
 * Exposes chat announcement visibility as a flow plus an argument-free suspending setter.
 */
package de.landavel.safes.home.domain.repository

import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    fun chatAnnouncementVisibility(): Flow<Boolean>
    suspend fun setChatAnnouncementVisibility()
}
