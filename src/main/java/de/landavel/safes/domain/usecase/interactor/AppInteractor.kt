/*
 * Bundles four injected use cases about app locking and about showing the payment screen.
 */
package de.landavel.safes.domain.usecase.interactor

import de.landavel.safes.domain.usecase.IsAppLocked
import de.landavel.safes.domain.usecase.RequiredToShowPayment
import de.landavel.safes.domain.usecase.SetAppLock
import de.landavel.safes.domain.usecase.SetPaymentShowed
import javax.inject.Inject

class AppInteractor @Inject constructor(
    val setAppLock: SetAppLock,
    private val isAppLocked: IsAppLocked,
    val requiredToShowPayment: RequiredToShowPayment,
    val setPaymentShowed: SetPaymentShowed
) {
    /**
     * Returns the use case object itself, not its result, so callers still have to invoke it.
     */
    fun isAppLocked() = isAppLocked
}
