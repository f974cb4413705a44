/*
 * Deletes a child through the repository and then reloads and stores the children list, returning
 * the deletion result.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.DeleteChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class DeleteChild @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<DeleteChildParam, de.landavel.safes.child.domain.model.DeleteChild>(errorHandler) {

    override suspend fun execute(param: DeleteChildParam) =
        childRepository.deleteChild(param).also {
            childRepository.getChildrenAndStoreData()
        }
}
