/*
 * Contract for storing the push token, a flag for whether it is synced, and an app-closed flag,
 * plus DataStore keys usable for each.
 */
package de.landavel.safes.notification.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

interface FCMRepository {
    suspend fun getCurrentToken(): String?
    suspend fun storeToken(token: String)
    suspend fun updateToken(token: String): Boolean
    suspend fun isTokenSynced(): Boolean
    suspend fun storeTokenSynced(synced: Boolean)
    /**
     * Flow form of the sync flag, for callers that observe it rather than read it once.
     */
    fun tokenSynced(): Flow<Boolean>
    suspend fun getIsAppClosed(): Boolean
    suspend fun setAppClosed(active: Boolean)

    companion object {
        val FCMTokenPreferencesKey = stringPreferencesKey("fcm_token")
        val FCMSyncedPreferencesKey = stringPreferencesKey("fcm_token_synced")
        val AppClosed = booleanPreferencesKey("app_closed")
    }
}
