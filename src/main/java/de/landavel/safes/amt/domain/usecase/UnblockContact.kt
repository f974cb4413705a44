/*
 * Unblocks a contact for the current child and device by passing the resolved child parameter and
 * the contact parameter to the AMT repository, with no result.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class UnblockContact @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository
) : UseCase<ToggleContactBlockParam, Unit>(errorHandler) {

    override suspend fun execute(param: ToggleContactBlockParam) {
        // The argument order differs from the toggle use cases: the child parameter comes first
        // and the contact parameter second.
        repository.unblockContact(childRepository.getCurrentChildAndDevice().toDefaultChildParam(), param)
    }
}
