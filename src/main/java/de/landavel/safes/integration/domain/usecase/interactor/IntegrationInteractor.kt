/*
 * Bundles the JoinIntegration use case into one injectable holder for callers.
 */
package de.landavel.safes.integration.domain.usecase.interactor

import de.landavel.safes.integration.domain.usecase.JoinIntegration
import javax.inject.Inject

class IntegrationInteractor @Inject constructor(
    val joinIntegration: JoinIntegration
)
