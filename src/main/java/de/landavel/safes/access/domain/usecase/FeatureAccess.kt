/*
 * Wraps the repository's feature access stream in an injectable use case with a Unit parameter.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class FeatureAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.FeatureAccess>(errorHandler) {

    /**
     * The model is fully qualified because this class takes the same simple name and would
     * otherwise shadow it.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.FeatureAccess> {
        return repository.featureAccess()
    }
}
