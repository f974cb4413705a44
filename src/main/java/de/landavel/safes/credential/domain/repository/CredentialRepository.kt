/*
 * Contract for credential storage: access and PubNub tokens as flows and one-shot reads, the
 * device UUID, the pin code, and a wipe of all data. The companion holds Preferences DataStore
 * string keys, all internal except the public pin-code key.
 */
package de.landavel.safes.credential.domain.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import de.landavel.safes.credential.domain.model.Token
import kotlinx.coroutines.flow.Flow

interface CredentialRepository {
	fun accessToken(): Flow<Token?>
	fun pubnubToken(): Flow<String?>
	suspend fun getAccessToken(): Token?
	suspend fun getPubnubToken(): String?
	suspend fun getDeviceUUID(): String
	suspend fun getPinCode(): String?
	suspend fun storePubnubToken(token: String)
	suspend fun saveAccessToken(token: String)
	/**
	 * SavePinCode passes the already encrypted pin here and returns this Boolean to its caller
	 * unchanged.
	 */
	suspend fun savePinCode(pinCode: String): Boolean
	suspend fun removeAllData()

	companion object {
		internal val accessTokenPreferencesKey = stringPreferencesKey("access_token")
		internal val pubnubTokenPreferenceKey = stringPreferencesKey("pubnub_token")
		internal val deviceUUIDPrefKey = stringPreferencesKey("device_uuid")
		val pinCodePreferencesKey = stringPreferencesKey("pin_code")
	}
}
