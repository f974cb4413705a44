/*
 * Loads the smart screen usage report for the current child and device. It resolves the child from
 * the child repository, then asks the smart screen repository for the report detail.
 */
package de.landavel.safes.smart_screen.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenUsageReportDetail
import de.landavel.safes.smart_screen.domain.repository.SmartScreenRepository
import javax.inject.Inject

class GetUsageReport @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: SmartScreenRepository,
    private val childRepository: ChildRepository
) : UseCase<Unit, SmartScreenUsageReportDetail>(errorHandler) {

    override suspend fun execute(param: Unit): SmartScreenUsageReportDetail {
        // Any exception from the child lookup leaves execute before the report query runs.
        val currentChild = childRepository.getCurrentChildAndDevice()
        return repository.getSmartScreenUsageReport(currentChild.toDefaultChildParam())
    }
}
