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
    // The chat route gets the address as its only argument plus a popBackStack callback; the
    // group-chat route gets neither.
    NewMessageScreen(
      onBack = navController::onBack,
      onNavigateToChat = { address ->
        navController.navigate(
          screen = AppScreen.Screen.chat,
          args = *arrayOf(address),
          popBackStack = { navController.popBackStack() }
        )
      },
      onNavigateToGroupChat = { navController.navigate(AppScreen.Screen.createGroupChat) },
    )
  }
}
