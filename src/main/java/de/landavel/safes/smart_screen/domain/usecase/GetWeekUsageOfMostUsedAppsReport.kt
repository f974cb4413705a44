/*
 * Fetches the weekly usage of the most used apps for the current child and device. It takes no
 * input, builds a default child parameter from the child repository's current child and device,
 * and passes it to the smart screen repository. The error handler is only handed to the UseCase
 * base.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.WeekSmartScreenUsage
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class GetWeekUsageOfMostUsedAppsReport @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartScreenRepository,
) : UseCase<Unit, WeekSmartScreenUsage>(errorHandler) {

    override suspend fun execute(param: Unit): WeekSmartScreenUsage {
        // The child and device are looked up on every call, so the report follows whichever child
        // is current then, not one fixed when the use case was created.
        val childParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getWeekUsageOfMostUsedApps(
            defaultChildParam = childParam,
        )
    }
}
