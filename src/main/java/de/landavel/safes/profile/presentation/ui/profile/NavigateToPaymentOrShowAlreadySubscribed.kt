/*
 * Decides, at click time, whether the parent goes to payment or sees an "already subscribed"
 * message, reading the subscription status State each time it is invoked.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.runtime.State

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.profile.R

/**
 * Opens payment when the parent is not subscribed, otherwise shows an info snackbar.
 */
internal class NavigateToPaymentOrShowAlreadySubscribed(
    private val navigateToPayment: () -> Unit,
    private val snackbarController: SnackbarController,
    private val subscriptionStatus: State<SubscriptionStatus>
) : () -> Unit {
    override fun invoke() {
        // Only NotSubscribed leads to payment; every other status falls through to the info
        // snackbar.
        if (subscriptionStatus.value == SubscriptionStatus.NotSubscribed) {
            navigateToPayment()
            // Returning here keeps the snackbar from also showing after navigation.
            return
        }
        snackbarController.show(
            SnackbarType.Info,
            messageId = R.string.already_subscribed_message
        )
    }
}
