/*
 * Returns the BlockedContact list for the current child and device. The child is resolved once
 * through ChildRepository, and the mapped parameter is passed to AmtRepository.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetBlockedContacts @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository,
) : UseCase<Unit, List<BlockedContact>>(errorHandler) {
    /**
     * The list is returned exactly as the repository gives it, with no filtering, sorting or
     * special handling of an empty result.
     */
    override suspend fun execute(param: Unit): List<BlockedContact> {
        val params = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getBlockedContacts(params)
    }
}
