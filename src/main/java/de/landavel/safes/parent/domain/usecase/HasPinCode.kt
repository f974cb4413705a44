/*
 * Exposes, with no input, the repository's live flow telling whether a PIN code exists.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HasPinCode @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * The flow is returned as is; the error handler only goes to the base class.
     */
    override fun execute(param: Unit): Flow<Boolean> = parentRepository.hasPinCode()
}
