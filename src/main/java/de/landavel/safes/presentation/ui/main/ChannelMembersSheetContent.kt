/*
 * Builds the content lambda for the channel members sheet, passing it the channel id argument and
 * a back callback tied to the nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.chat.presentation.ui.chat.channel_members.ChannelMembersSheet
import de.landavel.safes.presentation.Arg

/**
 * The channel id is null when the entry has no arguments or lacks the key, and it is passed on as
 * is.
 */
internal fun channelMembersSheetContent(
    navController: NavHostController,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    ChannelMembersSheet(
        it.arguments?.getString(Arg.channelId.key),
        ChannelMembersBackAction(navController)
    )
}
