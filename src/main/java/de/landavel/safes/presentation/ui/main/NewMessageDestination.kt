package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.chat.presentation.ui.new_message.NewMessageScreen
import de.landavel.safes.presentation.AppScreen

class NewMessageDestination(private val navController: NavHostController) {
  @Composable
  operator fun invoke(backStack: NavBackStackEntry) {
    // The chat route gets the address as its only argument and pops this screen first; the
    // group-chat route does neither.
    NewMessageScreen(
      onBack = { onBack(navController) },
      navigateToNewChat = { address ->
        navController.navigate(
          screen = AppScreen.Screen.chat,
          address,
          navOptionsBuilder = { navController.popBackStack() }
        )
      },
      navigateToCreateChatGroup = { navController.navigate(screen = AppScreen.Screen.createGroupChat) },
    )
  }
}
