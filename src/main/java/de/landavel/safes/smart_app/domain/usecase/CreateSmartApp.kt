/*
 * Creates a smart app from the caller's SmartAppParam for the current child and device, joining
 * both in one repository call.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_app.domain.model.SmartAppParam
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

class CreateSmartApp @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartAppRepository,
    private val childRepository: ChildRepository,
) : UseCase<SmartAppParam, Unit>(errorHandler) {
    override suspend fun execute(param: SmartAppParam) {
        // The param is forwarded unchanged; only the child and device are added, read at call
        // time, so callers never pass a child themselves.
        repository.createSmartApp(
            childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            param,
        )
    }
}
