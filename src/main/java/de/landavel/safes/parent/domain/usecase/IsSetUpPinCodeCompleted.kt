/*
 * Passes through, with no input, the repository's flow of whether PIN code setup has finished.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class IsSetUpPinCodeCompleted @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * No mapping or filtering is applied, so every value the repository emits reaches the
     * collector unchanged.
     */
    override fun execute(param: Unit): Flow<Boolean> = parentRepository.isSetupPinCodeCompleted()
}
