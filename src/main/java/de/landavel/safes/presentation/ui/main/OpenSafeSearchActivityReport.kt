/*
 * Opens the safe-search activity report when search reports are allowed, and otherwise runs the
 * given payment navigation, as a no-argument callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenSafeSearchActivityReport(
    private val reportAccess: ActivityReportAccess,
    private val mainNavController: NavHostController,
    private val navigateToPayment: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Only the searchReport flag decides here, and other fields of the access object play no
        // part.
        if (reportAccess.searchReport) {
            mainNavController.navigate(screen = AppScreen.Screen.safeSearchActivityReport)
        } else {
            navigateToPayment()
        }
    }
}
