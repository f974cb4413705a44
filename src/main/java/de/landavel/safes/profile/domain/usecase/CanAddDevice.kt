/*
 * Decides whether another device may be added by comparing the parent's allowed device count with
 * the current device count.
 */
package de.landavel.safes.profile.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.parent.domain.repository.ParentRepository

import javax.inject.Inject

class CanAddDevice @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val parentRepository: ParentRepository
) : UseCase<Unit, Boolean>(errorHandler) {
    override suspend fun execute(param: Unit): Boolean {
        val allowedDeviceCount = parentRepository.deviceAllowed()
        // Strictly greater: 3 allowed and 3 present gives false, and 3 allowed and 2 present gives
        // true.
        return allowedDeviceCount > childRepository.deviceCount()
    }
}
