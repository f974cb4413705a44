/*
 * Converts between the domain join types and the request and response models sent over the wire.
 * Each field is copied one to one, with no validation or default values.
 */
package de.landavel.safes.integration.data.repository.mapper

import de.landavel.safes.integration.data.remote.model.join.JoinIntegrationRequest
import de.landavel.safes.integration.data.remote.model.join.JoinIntegrationResponse
import de.landavel.safes.integration.domain.model.join.JoinIntegration
import de.landavel.safes.integration.domain.model.join.JoinIntegrationParam

internal fun JoinIntegrationParam.toJoinIntegrationRequest() = JoinIntegrationRequest(
    agentId = agentId,
    token = token,
)


internal fun JoinIntegrationResponse.toJoinIntegration() = JoinIntegration(
    token = token,
)
