/*
 * Wraps the repository's safe search access stream in an injectable use case that takes no input.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * The errorHandler is handed to the FlowUseCase base class. The model type is fully qualified
 * because this class takes the same simple name.
 */
class SafeSearchAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.SafeSearchAccess>(errorHandler) {

    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.SafeSearchAccess> {
        return repository.safeSearchAccess()
    }
}
