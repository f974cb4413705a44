/*
 * Declares the suspend operations the network use cases call: socket connect and disconnect, the
 * IP lookup, and a stored integration-header flag.
 */
package de.landavel.safes.network.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import de.landavel.safes.network.domain.model.IpLocation

interface NetworkRepository {
    suspend fun connectSocket()
    suspend fun disconnectSocket()
    suspend fun getIpLocation(): IpLocation
    suspend fun setIntegrationHeaderPresence(presence: Boolean)
    suspend fun getIntegrationHeaderPresence(): Boolean

    companion object {
        /**
         * DataStore boolean key under which the integration-header presence flag is stored.
         */
        val integrationHeaderPresenceKey = booleanPreferencesKey("integration_header_presence")
    }
}
