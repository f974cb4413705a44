/*
 * Updates a child through the repository, then reloads and stores the children data. It returns
 * the result of the update call, not anything from the reload.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.UpdateChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject
import de.landavel.safes.child.domain.model.UpdateChild as UpdateChildModel

class UpdateChild @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<UpdateChildParam, UpdateChildModel>(errorHandler) {

    override suspend fun execute(param: UpdateChildParam): UpdateChildModel {
        val updateChild = childRepository.updateChild(param)
        // This reload runs only after updateChild returns. If it throws, the caller never receives
        // the update result, even though the update call has completed.
        childRepository.getChildrenAndStoreData()

        return updateChild
    }

}
