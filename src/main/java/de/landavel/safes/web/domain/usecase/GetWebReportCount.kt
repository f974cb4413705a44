/*
 * Fetches report counts for the requested report types, limited to the current child and device.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.WebReportCount
import de.landavel.safes.web.domain.model.WebReportType
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

class GetWebReportCount @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: WebRepository,
) : UseCase<List<WebReportType>, List<WebReportCount>>(errorHandler) {
    override suspend fun execute(param: List<WebReportType>): List<WebReportCount> {
        // The child and device are read on every call before the repository request. The type list
        // is passed through unchanged, so the repository decides what an empty list returns.
        return repository.getWebReportCount(
            defaultChildParam = childRepository.getCurrentChildAndDevice().toDefaultChildParam(),
            types = param
        )
    }
}
