/*
 * Composable destination that draws the add-smart-screen sheet and gives it three callbacks built
 * from its fields. Dismiss pops the back stack. Update sends an event through the universal
 * handler. Payment calls navigateToPayment with the stored context.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen.AddSmartScreenSheet

internal class AddSmartScreenDestination(
    private val navController: NavHostController,
    private val universalEventHandler: UniversalEventHandler,
    private val context: Context
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(bottomSheet: ColumnScope, backStackEntry: NavBackStackEntry) {
        AddSmartScreenSheet(
            dismiss = AddSmartScreenBackAction(navController),
            updateSmartScreens = AddSmartScreenUpdateEvent(universalEventHandler),
            navigateToPayment = AddSmartScreenPaymentAction(context)
        )
    }
}
