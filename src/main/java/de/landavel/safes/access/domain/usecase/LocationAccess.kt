/*
 * Exposes the location access stream as an injectable use case that needs no input.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LocationAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.LocationAccess>(errorHandler) {

    /**
     * The param is Unit and is ignored, and the repository's Flow is returned without
     * transformation. The model is fully qualified because it shares this class's name.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.LocationAccess> {
        return repository.locationAccess()
    }
}
