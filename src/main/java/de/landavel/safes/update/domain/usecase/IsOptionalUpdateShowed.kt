/*
 * A use case with no input that asks the repository whether the optional update has been marked as
 * shown.
 */
package de.landavel.safes.update.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.update.domain.repository.UpdateRepository

import javax.inject.Inject

class IsOptionalUpdateShowed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository,
) : UseCase<Unit, Boolean>(errorHandler) {

    /**
     * The Unit parameter is ignored.
     */
    override suspend fun execute(param: Unit) = repository.isOptionalUpdateShowed()
}
