/*
 * Shows the contact options sheet for one back stack entry, reading the name, mobile and blocked
 * flag from the entry's arguments. Confirming a block toggle navigates back and then sends the
 * "amt_toggle_block_state" event through the shared handler. Dismissing the sheet hides it through
 * the injected scope and sheet state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.amt.presentation.ui.content_report.component.call.ContactOptionsSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ContactOptionsSheetContent(
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, entry: NavBackStackEntry) {
        val name = entry.arguments?.getString(Arg.name.key) ?: Arg.name.defaultValue
        val mobile = entry.arguments?.getString(Arg.mobile.key) ?: Arg.mobile.defaultValue
        // Bundle.getBoolean returns false for a missing key, so Arg.isBlocked.defaultValue applies
        // only when the arguments bundle itself is null.
        val isBlocked =
            entry.arguments?.getBoolean(Arg.isBlocked.key) ?: Arg.isBlocked.defaultValue
        ContactOptionsSheet(
            name, mobile, isBlocked,
            {
                // Back navigation is requested before the toggle event is sent.
                onBack(navController)
                universalEventHandler.sendEvent("amt_toggle_block_state")
            },
            {
                hideBottomSheet(scope, bottomSheetState)
            }
        )
    }
}
