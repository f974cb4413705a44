/*
 * Backs the network domain calls with the socket manager, an HTTP client and a Preferences
 * DataStore. The socket is opened with the stored access token. The IP lookup takes two requests
 * that must run in order, because the second needs the address returned by the first. The class
 * keeps no state of its own; the integration header flag lives in DataStore.
 */
package de.landavel.safes.network.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.base.data.socket.SocketManager
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.network.data.remote.IpApi
import de.landavel.safes.network.data.remote.mapper.toIpLocation
import de.landavel.safes.network.data.remote.model.IpLocationResponse
import de.landavel.safes.network.data.remote.model.IpResponse
import de.landavel.safes.network.domain.model.IpLocation
import de.landavel.safes.network.domain.repository.NetworkRepository
import de.landavel.safes.network.util.TypeConverter

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class NetworkRepositoryImpl @Inject constructor(
    private val socketManager: SocketManager,
    private val credentialRepository: CredentialRepository,
    private val client: HttpClient,
    private val dataStore: DataStore<Preferences>,
) : NetworkRepository {

    /**
     * Without a stored access token the method returns before init, so nothing is opened and no
     * error is raised.
     */
    override suspend fun connectSocket() {
        socketManager.init(
            credentialRepository.getAccessToken()?.token ?: return
        )
    }

    override suspend fun disconnectSocket() {
        socketManager.disconnect()
    }

    override suspend fun getIpLocation(): IpLocation {
        val ip = client.get(IpApi.Ip)
            .body<IpResponse>()
        // This reply is read as raw text rather than a typed body, so its decoding happens below
        // inside runCatching.
        val ipLocationObj = client.get(IpApi.GetIpInfo(ip.ip))
            .bodyAsText()

        // Any Gson parse exception becomes null, and so does an empty body, for which Gson returns
        // null; either case ends in IllegalStateException.
        return runCatching {
            TypeConverter.gson.fromJson(ipLocationObj, IpLocationResponse::class.java)
        }.getOrNull()
            ?.toIpLocation()
            ?: throw IllegalStateException("Wrong Ip location object")
    }

    override suspend fun setIntegrationHeaderPresence(presence: Boolean) {
        dataStore.edit {
            // edit applies the change as one atomic transaction and suspends until it is written.
            it[NetworkRepository.integrationHeaderPresenceKey] = presence
        }
    }

    override suspend fun getIntegrationHeaderPresence(): Boolean {
        // Only the first emitted snapshot is read; a key that was never set, or a flow that emits
        // nothing, yields false.
        return dataStore.data.map {
            it[NetworkRepository.integrationHeaderPresenceKey]
        }.firstOrNull() ?: false
    }
}
