/*
 * Exposes the activity report access stream as an injectable use case that takes no input and
 * forwards straight to the repository.
 */
package de.landavel.safes.access.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ActivityReportAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AccessRepository
) : FlowUseCase<Unit, de.landavel.safes.access.domain.model.ActivityReportAccess>(errorHandler) {

    /**
     * The model shares this class's simple name, so it has to be written fully qualified here.
     */
    override fun execute(param: Unit): Flow<de.landavel.safes.access.domain.model.ActivityReportAccess> {
        return repository.activityReportAccess()
    }
}
