package de.landavel.safes.integration.domain.repository

import de.landavel.safes.integration.domain.model.join.JoinIntegration
import de.landavel.safes.integration.domain.model.join.JoinIntegrationParam

/**
 * The join result's token is what JoinIntegration stores as the access token.
 */
interface IntegrationRepository {
    suspend fun joinIntegration(param: JoinIntegrationParam): JoinIntegration
}
