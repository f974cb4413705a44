/*
 * Writes the requested lock state through AppRepository.setAppLock, wrapped as a UseCase that
 * passes its ErrorHandler to the base class.
 */
package de.landavel.safes.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.domain.AppRepository
import javax.inject.Inject

class SetAppLock @Inject constructor(
    errorHandler: ErrorHandler,
    private val appRepository: AppRepository,
) : UseCase<Boolean, Unit>(errorHandler) {
    override suspend fun execute(param: Boolean) = appRepository.setAppLock(param)
}
