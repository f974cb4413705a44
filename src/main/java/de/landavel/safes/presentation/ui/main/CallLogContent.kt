/*
 * Composable content for the call-log bottom sheet. It reads the contact's name, mobile number and
 * blocked flag from the back-stack entry arguments. It passes them to CallLogSheet together with a
 * dismiss action and a block-toggle action.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.amt.presentation.ui.content_report.call_log.CallLogSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

/**
 * The scope and sheet state are held only to build the dismiss action. The event handler and nav
 * controller are held only for the block toggle.
 */
internal class CallLogContent(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry) {
        // Name and mobile fall back to their Arg defaults when missing, and !! throws if that
        // default is null too. Bundle.getBoolean already returns false for a missing key, so
        // isBlocked uses its default only when there are no arguments at all.
        CallLogSheet(
            name = (p2.arguments?.getString(Arg.name.key) ?: Arg.name.defaultValue)!!,
            mobile = (p2.arguments?.getString(Arg.mobile.key) ?: Arg.mobile.defaultValue)!!,
            isBlocked = p2.arguments?.getBoolean(Arg.isBlocked.key) ?: Arg.isBlocked.defaultValue,
            dismiss = CallLogHideSheet(
                scope = scope,
                bottomSheetState = bottomSheetState,
            ),
            toggleBlock = CallLogToggleBlock(
                universalEventHandler = universalEventHandler,
                navController = navController,
            ),
        )
    }
}
