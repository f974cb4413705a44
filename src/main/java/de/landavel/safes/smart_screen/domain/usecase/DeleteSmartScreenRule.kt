/*
 * Deletes a smart screen rule for the current child and device. The child is looked up first and
 * converted to the default child parameter, then handed with the caller's delete parameters to the
 * smart screen repository, whose result is returned.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenParam
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class DeleteSmartScreenRule @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: SmartScreenRepository
) : UseCase<DeleteSmartScreenParam, de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenRule>(errorHandler) {

    /**
     * The return type is fully qualified because DeleteSmartScreenRule alone would name this use
     * case class.
     */
    override suspend fun execute(param: DeleteSmartScreenParam): de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenRule {
        val currentChild = childRepository.getCurrentChildAndDevice()
        return repository.deleteSmartScreenRule(currentChild.toDefaultChildParam(), param)
    }
}
