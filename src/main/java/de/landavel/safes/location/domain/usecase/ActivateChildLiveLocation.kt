/*
 * Activates live location for the current child: the child and device come from ChildRepository,
 * are mapped with toDefaultChildParam, and are passed to LocationRepository, whose
 * ActivateLiveLocation result is returned.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.location.domain.model.ActivateLiveLocation
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class ActivateChildLiveLocation @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository,
    private val childRepository: ChildRepository,
) : UseCase<Unit, ActivateLiveLocation>(errorHandler) {
    /**
     * The input is Unit, so the target is always the current child; the lookup runs before
     * activation, and an exception from either call leaves execute.
     */
    override suspend fun execute(param: Unit): ActivateLiveLocation =
        childRepository.getCurrentChildAndDevice().toDefaultChildParam().let {
            repository.activateChildLiveLocation(it)
        }
}
