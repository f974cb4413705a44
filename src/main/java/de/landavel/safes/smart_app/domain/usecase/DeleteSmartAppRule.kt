/*
 * Deletes the smart app rule whose id is param for the current child and device, then re-caches
 * that child's smart apps.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository
import javax.inject.Inject

class DeleteSmartAppRule @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
    private val childRepository: ChildRepository
) : UseCase<String, Unit>(errorHandler) {
    override suspend fun execute(param: String) {
        // Read once so that the removal and the re-cache target the same child and device.
        val childAndDevice = childRepository.getCurrentChildAndDevice()
        repository.removeAppRule(
            defaultChildParam = childAndDevice.toDefaultChildParam(),
            ruleId = param
        )
        // Runs only after removeAppRule returns; if that call throws, no re-cache happens.
        repository.cacheAllSmartApps(childAndDevice.toDefaultChildParam())
    }
}
