/*
 * Creates a child through the repository, then has it fetch and store the children data before
 * returning the creation result.
 */
package de.landavel.safes.child.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class CreateChild @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
) : UseCase<CreateChildParam, de.landavel.safes.child.domain.model.CreateChild>(errorHandler) {

    override suspend fun execute(param: CreateChildParam): de.landavel.safes.child.domain.model.CreateChild {
        return childRepository.createChild(
            createChildParam = param,
        ).also {
            // also runs only after createChild returns, and it hands back createChild's result
            // unchanged. If createChild throws, the refresh is skipped; if the refresh throws, the
            // caller never receives the created result.
            childRepository.getChildrenAndStoreData()
        }
    }
}
