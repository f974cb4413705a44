/*
 * Blocks a contact for the current child and device. It resolves the child first, then hands the
 * scope and the contact parameter to AmtRepository.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import javax.inject.Inject

class BlockContact @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository,
) : UseCase<ToggleContactBlockParam, Unit>(errorHandler) {
    /**
     * The result type is Unit, so completing without an exception is the only sign of success.
     */
    override suspend fun execute(param: ToggleContactBlockParam) {
        val parameter = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        // The child scope goes first here, the reverse of the order used by AddException and
        // DeleteException.
        repository.blockContact(parameter,param)
    }
}
