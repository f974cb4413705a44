/*
 * Fetches last week's web report summary for the current child. The child and device are resolved
 * first, mapped to a DefaultChildParam and passed to getWeeklyWebReportSummery, whose result
 * execute returns unchanged.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.LastWeekWebReportSummery
import de.landavel.safes.web.domain.repository.WebRepository
import javax.inject.Inject

class GetLastWeekWebReportSummery @Inject constructor(
    errorHandler: ErrorHandler,
    val repository: WebRepository,
    val childRepository: ChildRepository,
) : UseCase<Unit, LastWeekWebReportSummery>(errorHandler) {
    /**
     * Takes Unit because the child comes from ChildRepository, not from the caller.
     */
    override suspend fun execute(param: Unit): LastWeekWebReportSummery {
        val child = childRepository.getCurrentChildAndDevice()
        return repository.getWeeklyWebReportSummery(child.toDefaultChildParam())
    }
}
