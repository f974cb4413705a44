/*
 * Changes the current parent's email while resending the existing full name, then refreshes stored
 * parent data.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.model.UpdateParentParam
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class UpdateParentEmail @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository
) : UseCase<String, Unit>(errorHandler) {

    override suspend fun execute(param: String) {
        // With no current parent the call returns quietly, updating and refreshing nothing.
        val parent = repository.getCurrentParent() ?: return

        repository.updateParent(
            param = UpdateParentParam(
                email = param,
                fullName = parent.fullName
            )
        )
        repository.getMeAndStoreData()
    }
}
