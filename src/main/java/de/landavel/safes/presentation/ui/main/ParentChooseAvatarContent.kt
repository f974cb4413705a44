/*
 * Composable content for the parent choose-avatar bottom sheet, taking no data from the back-stack
 * entry. It gives ParentChooseAvatarSheet four actions: dismiss, go to crop with the chosen
 * avatar, switch to the default-avatar sheet, and return to editing the profile. Only the last one
 * sends an event, while the others just hide the sheet or navigate.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.parent.presentation.choose_avatar.ParentChooseAvatarSheet
import kotlinx.coroutines.CoroutineScope

internal class ParentChooseAvatarContent(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val navController: NavHostController,
    private val universalEventHandler: UniversalEventHandler,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope, p2: NavBackStackEntry) {
        // Dismiss closes the sheet through the shared scope and state. The three navigation
        // actions all go through the same nav controller, and fresh action objects are built on
        // each invocation.
        ParentChooseAvatarSheet(
            onDismiss = HideChooseAvatarSheet(
                scope = scope,
                bottomSheetState = bottomSheetState,
            ),
            navigateToCrop = ChooseAvatarSelected(
                navController = navController,
            ),
            navigateToDefaultParentAvatar = ChooseAvatarToDefault(
                navController = navController,
            ),
            navigateBackToEditProfile = ChooseAvatarSelectParent(
                universalEventHandler = universalEventHandler,
                navController = navController,
            ),
        )
    }
}
