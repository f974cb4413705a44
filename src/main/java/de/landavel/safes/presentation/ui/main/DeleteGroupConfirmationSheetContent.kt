package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.chat.presentation.ui.chat.component.DeleteGroupConfirmationSheet
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the group name, falling back to Arg.name.defaultValue; the !! throws if both are null.
 * Confirm calls onBack on the nav controller, whereas back only hides the sheet through its state.
 */
internal fun deleteGroupConfirmationSheetContent(
    universalEventHandler: UniversalEventHandler,
    navController: NavHostController,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val name = it.arguments?.getString(Arg.name.key) ?: Arg.name.defaultValue!!
    DeleteGroupConfirmationSheet(
        name,
        DeleteGroupConfirmAction(universalEventHandler, navController),
        DeleteGroupSheetBackAction(scope, bottomSheetState)
    )
}
