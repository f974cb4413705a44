/*
 * Wraps the repository's smart screen access stream in an injectable use case that takes no input.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * The model shares this class's simple name, so the model is spelled out with its package in the
 * type arguments and the return type.
 */
class SmartScreenAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.SmartScreenAccess>(errorHandler) {

    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.SmartScreenAccess> {
        return repository.smartScreenAccess()
    }
}
