/*
 * Renders the chat screen for one back-stack entry. It reads the channel id from the entry's
 * arguments and wires the screen's back and option-sheet callbacks to navController.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.chat.presentation.ui.chat.ChatScreen
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

class ChatDestination(private val navController: NavHostController) {
  @Composable
  operator fun invoke(backStack: NavBackStackEntry) {
    // This is null when the entry has no arguments or no string under that key, and it is passed
    // on unchanged.
    val channelId = backStack.arguments?.getString(Arg.channelId.key)
    // The option-sheet callback passes the group name, this channel id, the owner flag and the
    // fetching flag to navigate in that order.
    ChatScreen(
      channelId = channelId,
      onBack = { onBack(navController) },
      navigateToChatOptionSheet = { groupName, isOwner, messageFetchingAvailable ->
        navController.navigate(
          screen = AppScreen.BottomSheet.chatGroupOptionSheet,
          groupName,
          channelId,
          isOwner,
          messageFetchingAvailable
        )
      },
    )
  }
}
