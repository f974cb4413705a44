package de.landavel.safes.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.domain.AppRepository
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.domain.repository.ParentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class RequiredToShowPayment @Inject constructor(
    errorHandler: ErrorHandler,
    private val appRepository: AppRepository,
    private val parentRepository: ParentRepository,
) : UseCase<Unit, Boolean>(errorHandler) {
    override suspend fun execute(param: Unit): Boolean {
        // first() suspends until the subscription flow emits its first value.
        val currentPlan = parentRepository.subscriptionType().first()
        val hasShownPayment = appRepository.paymentHasShowed()

        // Payment is shown only once, and only to users without a subscription
        return if (currentPlan == SubscriptionStatus.Subscribed || hasShownPayment) {
            false
        } else {
            // Recorded by SetPaymentShowed once the caller actually opens payment.
            true
        }
    }
}
