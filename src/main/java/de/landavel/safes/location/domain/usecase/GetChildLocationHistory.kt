/*
 * Loads the current child's location history between the start and end given by the caller. The
 * child and device ids are looked up again on every execution, so the result follows whichever
 * child is current when the call runs.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.LocationHistoryParam
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject

class GetChildLocationHistory @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository,
    private val childRepository: ChildRepository
) : UseCase<LocationHistoryParam, List<ChildLocation>>(errorHandler) {
    override suspend fun execute(param: LocationHistoryParam): List<ChildLocation> =
        repository.getChildLocationHistory(
            childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            start = param.start,
            end = param.end
        )
}
