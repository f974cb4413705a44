package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.chat.presentation.ui.chat.component.GroupChatOptionSheet
import de.landavel.safes.presentation.Arg
import kotlinx.coroutines.CoroutineScope

/**
 * Name falls back to Arg.name.defaultValue, and the !! throws if that is null too.
 * Bundle.getBoolean yields false for an absent key, so both flags are null only without arguments,
 * then default to false.
 */
internal fun groupChatOptionSheetContent(
    navController: NavHostController,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    val name = it.arguments?.getString(Arg.name.key) ?: Arg.name.defaultValue!!
    val channelId = it.arguments?.getString(Arg.channelId.key)
    val isDefaultGroup = it.arguments?.getBoolean(Arg.isDefaultGroup.key)
    val canDeleteGroup = it.arguments?.getBoolean(Arg.canDeleteGroup.key)
    GroupChatOptionSheet(
        OpenDeleteGroupConfirmationAction(navController, name),
        OpenChannelMembersAction(navController, channelId),
        GroupChatOptionSheetBackAction(scope, bottomSheetState),
        isDefaultGroup ?: false,
        canDeleteGroup ?: false
    )
}
