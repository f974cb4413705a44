/*
 * Fetches the smart screen rules for the current child and device. It resolves the child first,
 * then queries the smart screen repository with that child's default child parameter.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRules
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class GetSmartScreenRules @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartScreenRepository
) : UseCase<Unit, SmartScreenRules>(errorHandler) {

    override suspend fun execute(param: Unit): SmartScreenRules {
        val currentChild = childRepository.getCurrentChildAndDevice()
        // The repository result is returned as is; no filtering or mapping happens here.
        return repository.getSmartScreenRules(currentChild.toDefaultChildParam())
    }
}
