/*
 * Composable content for the default-avatar picker sheet. It gives ParentChooseDefaultAvatarSheet
 * a dismiss action, a done action and an action that returns to the choose-avatar sheet, taking
 * nothing from the back-stack entry.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.parent.presentation.pick_default_avatar.ParentChooseDefaultAvatarSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The scope and sheet state serve only the dismiss action.
 */
internal class ParentChooseDefaultAvatarContent(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val universalEventHandler: UniversalEventHandler,
    private val navController: NavHostController,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry) {
        // onDismiss reuses the choose-avatar hide action. Completion goes to
        // SelectParentAvatarCallback, built from the event handler and nav controller.
        ParentChooseDefaultAvatarSheet(
            onDismiss = HideChooseAvatarSheet(
                scope = scope,
                bottomSheetState = bottomSheetState,
            ),
            onDone = SelectParentAvatarCallback(
                universalEventHandler = universalEventHandler,
                navController = navController,
            ),
            navigateBackToChooseAvatar = ParentDefaultAvatarToChooseAvatar(
                navController = navController,
            ),
        )
    }
}
