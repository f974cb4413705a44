/*
 * Reports whether the app lock applies. Each hasParent emission cancels the previous inner flow
 * via transformLatest. It emits false when no parent exists or PIN setup is incomplete, and
 * otherwise emits the stored lock flag without consecutive duplicates.
 */
package de.landavel.safes.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.domain.AppRepository
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class IsAppLocked @Inject constructor(
    errorHandler: ErrorHandler,
    private val appRepository: AppRepository,
    private val parentRepository: ParentRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {
    override fun execute(param: Unit): Flow<Boolean> = parentRepository.hasParent().transformLatest {
        val result = if (!it) {
            flowOf(false)
        } else {
            // Reads only the first PIN-setup value, so later completion shows up only when
            // hasParent emits again; a null value counts as not completed.
            if (parentRepository.isSetupPinCodeCompleted().firstOrNull() == true) {
                appRepository.isAppLocked().distinctUntilChanged()
            } else {
                flowOf(false)
            }
        }
        emitAll(result)
    }
}
