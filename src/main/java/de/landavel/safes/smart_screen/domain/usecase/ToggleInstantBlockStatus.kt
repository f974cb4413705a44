/*
 * Toggles the instant block status for the current child and device. Each call first resolves the
 * current child and device into a default child parameter. It then hands that parameter and the
 * caller's param unchanged to the repository's ToggleInstantBlockStatus. The repository's result
 * is returned as is.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatusParam
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

/**
 * The result type is written fully qualified because the model class has the same simple name as
 * this use case, which would otherwise resolve to this class.
 */
class ToggleInstantBlockStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartScreenRepository,
    private val childRepository: ChildRepository,
) : UseCase<ToggleInstantBlockStatusParam, de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatus>(errorHandler) {

    override suspend fun execute(param: ToggleInstantBlockStatusParam): de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatus {
        val childParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        // The child lookup must finish before this call, because the repository needs both the
        // child parameter and the toggle param together.
        return repository.ToggleInstantBlockStatus(
            defaultChildParam = childParam,
            param = param,
        )
    }
}
