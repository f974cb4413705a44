/*
 * Composable content for the unblock-confirmation bottom sheet. It reads a title from the
 * back-stack entry arguments and wires a confirm action and a dismiss action into
 * ContactUnblockConfirmSheet. Both actions hide the same sheet state, and only confirm also sends
 * an event.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.amt.presentation.ui.content_report.component.call.ContactUnblockConfirmSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

/**
 * One scope and one sheet state are shared by both actions, so either of them hides this sheet.
 */
internal class ContactUnblockConfirmContent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry) {
        // A missing title falls back to Arg.title's default, and !! throws if that default is null
        // as well.
        ContactUnblockConfirmSheet(
            title = (p2.arguments?.getString(Arg.title.key) ?: Arg.title.defaultValue)!!,
            onConfirmClick = ContactUnblockConfirmEvent(
                universalEventHandler = universalEventHandler,
                scope = scope,
                bottomSheetState = bottomSheetState,
            ),
            dismiss = HideContactUnblockSheet(
                scope = scope,
                bottomSheetState = bottomSheetState,
            ),
        )
    }
}
