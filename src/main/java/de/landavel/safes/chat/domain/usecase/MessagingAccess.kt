/*
 * Flow use case that turns the account's feature access into a single Boolean for the messaging
 * feature.
 */
package de.landavel.safes.chat.domain.usecase

import de.landavel.safes.access.domain.repository.AccessRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * map keeps only the messaging flag, and distinctUntilChanged suppresses repeats. Upstream values
 * true, true, false therefore reach collectors as true, false, so unrelated feature changes cause
 * no new emission.
 */
class MessagingAccess @Inject constructor(
    errorHandler: ErrorHandler,
    private val accessRepository: AccessRepository,
) : FlowUseCase<Unit, Boolean>(errorHandler) {

    /**
     * Whether the plan includes the messaging feature at all.
     */
    override fun execute(param: Unit): Flow<Boolean> =
        accessRepository.featureAccess().map { it.messaging }.distinctUntilChanged()
}
