/*
 * Fetches last week's search report summary for the current child and device as a single
 * suspending result. It takes no input and resolves the child on each execute call. Both
 * dependencies are public vals here, unlike the private ones in the add and delete use cases.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.LastWeekSearchReportSummery
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository
import javax.inject.Inject

class GetLastWeekSearchReportSummery @Inject constructor(
    errorHandler: ErrorHandler,
    val repository: SafeSearchRepository,
    val childRepository: ChildRepository,
) : UseCase<Unit, LastWeekSearchReportSummery>(errorHandler) {

    override suspend fun execute(param: Unit): LastWeekSearchReportSummery {
        // Returns the repository result directly, with no mapping or caching in this class.
        return repository.getWeeklySearchReportSummery(
            defaultChildParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        )
    }
}
