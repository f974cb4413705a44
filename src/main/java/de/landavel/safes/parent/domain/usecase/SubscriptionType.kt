/*
 * Streams the parent's subscription status from the repository, taking no input; the emitted type
 * is SubscriptionStatus.
 */
package de.landavel.safes.parent.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubscriptionType @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: ParentRepository,
) : FlowUseCase<Unit, SubscriptionStatus>(errorHandler) {

    /**
     * Values are emitted exactly as the repository produces them, with no mapping.
     */
    override fun execute(param: Unit): Flow<SubscriptionStatus> = repository.subscriptionType()
}
