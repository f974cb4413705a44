/*
 * Carries the agent id and token that a join request sends; both are required and non-null.
 */
package de.landavel.safes.integration.domain.model.join

data class JoinIntegrationParam(
    val agentId: String,
    val token: String,
)
