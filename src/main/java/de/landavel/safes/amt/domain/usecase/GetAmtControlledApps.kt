/*
 * Fetches AmtControlledApps for the child and device that ChildRepository reports as current. It
 * resolves that pair once per call, maps it with toDefaultChildParam and uses the result as the
 * AmtRepository query parameter.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.AmtControlledApps
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

class GetAmtControlledApps @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AmtRepository,
    private val childRepository: ChildRepository,
) : UseCase<Unit, AmtControlledApps>(errorHandler) {
    /**
     * The Unit parameter means callers never pick the child, and a later change of the current
     * child only affects later calls.
     */
    override suspend fun execute(param: Unit): AmtControlledApps {
        val params = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getAmtControlledApps(params)
    }
}
