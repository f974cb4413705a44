/*
 * Looks up a single child from the data carried in ChildParam by delegating to the repository. The
 * result is nullable, so callers must handle the case where no child is returned.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.Child
import de.landavel.safes.child.domain.model.ChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class GetChildByChildId @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository
) : UseCase<ChildParam, Child?>(errorHandler) {

    override suspend fun execute(param: ChildParam) = childRepository.getChildByChildId(param)
}
