/*
 * Checks for app updates over HTTP and remembers in DataStore preferences whether the
 * optional-update notice was shown. getUpdateStatus fetches the version-check URL with the Ktor
 * client, decodes the JSON body into UpdateStatusResponse and maps it to the domain UpdateStatus.
 * The shown flag is written and read under optionalUpdateShowStateKey from UpdateRepository.
 */
package de.landavel.safes.update.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import de.landavel.safes.update.data.remote.UpdateApi
import de.landavel.safes.update.data.remote.model.UpdateStatusRequest
import de.landavel.safes.update.data.remote.model.UpdateStatusResponse
import de.landavel.safes.update.data.repository.mapper.toUpdateStatus
import de.landavel.safes.update.domain.model.UpdateStatus
import de.landavel.safes.update.domain.repository.UpdateRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class UpdateRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val dataStore: DataStore<Preferences>
) : UpdateRepository {

    override suspend fun getUpdateStatus(versionName: String): UpdateStatus {
        // Network or decoding failures are not caught here, so they reach the caller.
        val response = client.get {
            url(UpdateApi.GetUpdate(request = UpdateStatusRequest(versionName)))
        }.body<UpdateStatusResponse>()
        return response.toUpdateStatus()
    }

    override suspend fun setOptionalUpdateShowed(showed: Boolean) {
        dataStore.edit { it[UpdateRepository.optionalUpdateShowStateKey] = showed }
    }

    /**
     * Reads only the first emitted preferences snapshot; if the key was never set, or the flow
     * emits nothing, the result is false.
     */
    override suspend fun isOptionalUpdateShowed(): Boolean = dataStore.data.map {
        it[UpdateRepository.optionalUpdateShowStateKey]
    }.firstOrNull() ?: false
}
