/*
 * Sends a request to join an integration to the backend and returns the token that comes back. The
 * domain parameter is mapped to a request model and posted as JSON with the injected Ktor client.
 * The decoded response is then mapped back to the domain type.
 */
package de.landavel.safes.integration.data.repository

import de.landavel.safes.integration.data.remote.model.join.JoinIntegrationResponse
import de.landavel.safes.integration.data.repository.mapper.toJoinIntegration
import de.landavel.safes.integration.data.repository.mapper.toJoinIntegrationRequest
import de.landavel.safes.integration.domain.model.join.JoinIntegration
import de.landavel.safes.integration.domain.model.join.JoinIntegrationParam
import de.landavel.safes.integration.domain.repository.IntegrationRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import javax.inject.Inject

internal class IntegrationRepositoryImpl @Inject constructor(
    private val client: HttpClient,
) : IntegrationRepository {

    /**
     * Suspends until the response arrives. Network and decoding failures are not caught here, so
     * they reach the caller as exceptions.
     */
    override suspend fun joinIntegration(
        param: JoinIntegrationParam,
    ): JoinIntegration =
        client.post {
            url {
                path("auth/parent/integration/join")
                contentType(ContentType.Application.Json)
                setBody(param.toJoinIntegrationRequest())
            }
        }.body<JoinIntegrationResponse>().toJoinIntegration()

}
