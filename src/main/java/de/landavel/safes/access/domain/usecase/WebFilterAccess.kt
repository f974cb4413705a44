/*
 * Exposes the web filter access stream as an injectable use case that needs no input.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class WebFilterAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.WebFilterAccess>(errorHandler) {

    /**
     * The repository's Flow is returned unchanged for the base class to run. The model is fully
     * qualified because its name matches this class.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.WebFilterAccess> {
        return repository.webFilterAccess()
    }
}
