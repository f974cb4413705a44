/*
 * Wraps LocationRepository's last-location stream as a FlowUseCase; unlike the other use cases
 * here, the caller passes the DefaultChildParam, so no current-child lookup happens.
 */
package de.landavel.safes.location.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChildLastLocationStream @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: LocationRepository,
) : FlowUseCase<DefaultChildParam, ChildLocation>(errorHandler) {
    /**
     * Not suspending: returns the repository's Flow without collecting it.
     */
    override fun execute(param: DefaultChildParam): Flow<ChildLocation> =
        repository.childLastLocationStream(param)
}
