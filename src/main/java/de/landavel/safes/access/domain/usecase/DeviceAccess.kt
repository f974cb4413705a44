/*
 * Wraps the repository's device access stream in an injectable use case that takes no input.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * The errorHandler goes only to the FlowUseCase base class, and this class keeps nothing but the
 * repository.
 */
class DeviceAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.DeviceAccess>(errorHandler) {

    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.DeviceAccess> {
        return repository.deviceAccess()
    }
}
