/*
 * Reads AmtStatus as a one-time snapshot for the current child and device. Unlike the flow-based
 * use cases, it does not follow later changes of the current child.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.AmtStatus
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetAmtStatus @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository,
) : UseCase<Unit, AmtStatus>(errorHandler) {
    /**
     * Nothing is caught here, so a failed lookup or query leaves through execute.
     */
    override suspend fun execute(param: Unit): AmtStatus {
        val params = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getAmtStatus(params)
    }
}
