/*
 * Sends a parent update, then refreshes the locally stored parent data and returns the update's
 * result.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.parent.domain.model.UpdateParentParam
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject

class UpdateParent @Inject constructor(
    errorHandler: ErrorHandler,
    private val parentRepository: ParentRepository,
) : UseCase<UpdateParentParam, de.landavel.safes.parent.domain.model.UpdateParent>(errorHandler) {

    override suspend fun execute(param: UpdateParentParam): de.landavel.safes.parent.domain.model.UpdateParent {
        return parentRepository
            .updateParent(param)
            .also {
                // Runs after the update returns; if this refresh throws, the update result never
                // reaches the caller.
                parentRepository.getMeAndStoreData()
            }
    }
}
