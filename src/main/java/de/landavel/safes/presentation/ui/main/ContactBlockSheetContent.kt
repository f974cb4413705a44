/*
 * Shows the confirmation sheet for blocking a contact, built for one navigation back stack entry.
 * Its title comes from that entry's arguments. The sheet gets a BlockContactConfirmEvent and a
 * dismiss callback, both built from the handler, scope and sheet state passed in at construction.
 * Callers build it once and then call it like a function for each entry.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.amt.presentation.ui.content_report.component.call.ContactBlockConfirmSheet
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ContactBlockSheetContent(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, entry: NavBackStackEntry) {
        // If the arguments bundle or the title key is missing, the route default is used.
        val title = entry.arguments?.getString(Arg.title.key) ?: Arg.title.defaultValue
        // The confirm event and the dismiss lambda get the same scope and sheet state, so both act
        // on the sheet this instance was built with.
        ContactBlockConfirmSheet(
            title,
            BlockContactConfirmEvent(universalEventHandler, scope, bottomSheetState),
            {
                hideBottomSheet(scope, bottomSheetState)
            }
        )
    }
}
