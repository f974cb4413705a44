/*
 * Opens the content report when the feature access allows it, and otherwise runs the given payment
 * navigation, all behind a no-argument callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenContentReport(
    private val featureAccess: FeatureAccess,
    private val mainNavController: NavHostController,
    private val navigateToPayment: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A false flag always leads to payment, and the report screen is never opened then.
        if (featureAccess.amt) {
            mainNavController.navigate(screen = AppScreen.Screen.contentReport)
        } else {
            navigateToPayment()
        }
    }
}
