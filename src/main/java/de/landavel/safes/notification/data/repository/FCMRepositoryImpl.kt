/*
 * Keeps the FCM token, a token-synced flag and an app-closed flag in a preferences DataStore, and
 * posts the token to the server. Each setter writes one key in a DataStore edit, and each suspend
 * getter reads only the first snapshot from the data flow. Sending the token does not change the
 * stored synced flag.
 */
package de.landavel.safes.notification.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.notification.data.remote.model.FCMTokenRequest
import de.landavel.safes.notification.domain.repository.FCMRepository
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class FCMRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val dataStore: DataStore<Preferences>,
) : FCMRepository {

    override suspend fun storeToken(token: String) {
        dataStore.edit { settings ->
            settings[FCMRepository.FCMTokenPreferencesKey] = token
        }
    }

    /**
     * The flag is stored as the string "true" or "false", and readers parse it strictly.
     */
    override suspend fun storeTokenSynced(synced: Boolean) {
        dataStore.edit { settings ->
            settings[FCMRepository.FCMSyncedPreferencesKey] = synced.toString()
        }
    }

    override suspend fun getCurrentToken(): String? {
        val token = dataStore.data.map { preferences -> preferences[FCMRepository.FCMTokenPreferencesKey] }.firstOrNull()
        return token?.let { it }
    }

    override suspend fun isTokenSynced(): Boolean {
        // A missing key, or a value that does not parse strictly (such as "TRUE"), reads as false.
        return dataStore.data.map { preferences -> preferences[FCMRepository.FCMSyncedPreferencesKey] }.firstOrNull()?.toBooleanStrictOrNull() ?: false
    }

    /**
     * Emits again on each DataStore change. Snapshots with a missing or unparsable flag are
     * dropped rather than mapped to false, so nothing is emitted until the flag is first stored.
     */
    override fun tokenSynced(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[FCMRepository.FCMSyncedPreferencesKey]?.toBooleanStrictOrNull()
        }.filterNotNull()
    }

    override suspend fun updateToken(token: String): Boolean {
        val response = client.post(
        ) {
            url("parent/devices/fcm")
            contentType(ContentType.Application.Json)
            setBody(FCMTokenRequest(token))
        }
        // Only status 200 counts as success, so 201 or 204 return false. Exceptions thrown by the
        // request propagate to the caller.
        return response.status == HttpStatusCode.OK
    }

    /**
     * The value of active is stored as the app-closed flag.
     */
    override suspend fun setAppClosed(active: Boolean) {
        dataStore.edit { settings ->
            settings[FCMRepository.AppClosed] = active
        }
    }

    override suspend fun getIsAppClosed(): Boolean {
        return dataStore.data.map { preferences ->
            preferences[FCMRepository.AppClosed] ?: false
        }.firstOrNull() ?: false
    }
}
