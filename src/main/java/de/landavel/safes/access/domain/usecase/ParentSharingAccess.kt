/*
 * Exposes the parent sharing access stream as an injectable use case with a Unit parameter.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ParentSharingAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.ParentSharingAccess>(errorHandler) {

    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.ParentSharingAccess> {
        // The repository method is named parentSharing, without the Access suffix the other
        // methods carry. The model type is fully qualified because it shares this class's name.
        return repository.parentSharing()
    }
}
