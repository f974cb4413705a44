/*
 * A use case that stores the given boolean as the repository's optional-update-shown flag, the
 * flag that IsOptionalUpdateShowed queries.
 */
package de.landavel.safes.update.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.update.domain.repository.UpdateRepository

import javax.inject.Inject

class SetOptionalUpdateShowed @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: UpdateRepository,
) : UseCase<Boolean, Unit>(errorHandler) {

    /**
     * The boolean is forwarded unchanged.
     */
    override suspend fun execute(param: Boolean) = repository.setOptionalUpdateShowed(param)
}
