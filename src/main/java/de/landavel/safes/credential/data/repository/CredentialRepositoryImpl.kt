package de.landavel.safes.credential.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.credential.domain.model.Token
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository.Companion.accessTokenPreferencesKey
import de.landavel.safes.credential.domain.repository.CredentialRepository.Companion.deviceUUIDPrefKey
import de.landavel.safes.credential.domain.repository.CredentialRepository.Companion.pinCodePreferencesKey
import de.landavel.safes.credential.domain.repository.CredentialRepository.Companion.pubnubTokenPreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.util.UUID
import javax.inject.Inject

/**
 * Keeps each credential as a separate entry in one Preferences DataStore. The keys come from the
 * CredentialRepository companion.
 */
class CredentialRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) :
    CredentialRepository {

    /**
     * edit suspends until the write is persisted, and any failure is thrown to the caller.
     * savePinCode instead turns a failure into a Boolean.
     */
    override suspend fun saveAccessToken(token: String) {
        dataStore.edit {
            it[accessTokenPreferencesKey] = token
        }
    }

    override suspend fun getAccessToken(): Token? {
        // Takes only the current snapshot of accessToken(), so it returns null when no token is
        // stored and does not wait for later saves.
        return accessToken().firstOrNull()
    }

    override fun accessToken(): Flow<Token?> {
        // Emits on every write to any preference, so collectors can receive the same token more
        // than once. A missing key maps to null, not to a Token.
        return dataStore.data.map { it[accessTokenPreferencesKey]?.let { token -> Token(token) } }
    }

    override suspend fun savePinCode(pinCode: String): Boolean {
        // Any exception thrown by the edit is caught here, so the caller only sees true or false.
        val result = kotlin.runCatching {
            dataStore.edit {
                it[pinCodePreferencesKey] = pinCode
            }
        }
        return result.isSuccess
    }

    override suspend fun storePubnubToken(token: String) {
        dataStore.edit {
            it[pubnubTokenPreferenceKey] = token
        }
    }

    override fun pubnubToken(): Flow<String?> {
        // filterNotNull keeps collectors waiting until a token exists, and distinctUntilChanged
        // drops repeats caused by writes to other keys.
        return dataStore
            .data
            .map { preferences -> preferences[pubnubTokenPreferenceKey] }
            .filterNotNull()
            .distinctUntilChanged()
    }

    override suspend fun getPubnubToken(): String? {
        // Unlike pubnubToken(), this reads one snapshot and returns null when no token is stored.
        return dataStore
            .data
            .map { preferences -> preferences[pubnubTokenPreferenceKey] }
            .firstOrNull()
    }

    // A missing pin code comes back as null.
    override suspend fun getPinCode(): String? {
        return dataStore
            .data
            .map { preferences -> preferences[pinCodePreferencesKey] }
            .firstOrNull()
    }

    // Returns the stored device id, creating and storing a new one on first use.
    override suspend fun getDeviceUUID(): String {
        val uuid = dataStore
            .data
            .map { preferences ->  preferences[deviceUUIDPrefKey] }
            .firstOrNull()

        if (uuid != null)
            return uuid

        // The generated id is persisted before it is returned, so later calls read it back through
        // the branch above.
        return UUID.randomUUID().toString().also {
            dataStore.edit { preference ->
                preference[deviceUUIDPrefKey] = it
            }
        }
    }

    override suspend fun removeAllData() {
        // Only the two tokens are removed; the pin code and device id stay stored.
        dataStore.edit {
            it.remove(accessTokenPreferencesKey)
            it.remove(pubnubTokenPreferenceKey)
        }
    }
}
