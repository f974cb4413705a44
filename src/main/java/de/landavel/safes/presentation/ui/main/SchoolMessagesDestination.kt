/*
 * Renders the school messages screen and wires its callbacks to navController for back, the name
 * sheet and chat, and to navigateToPayment for payment.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.chat.presentation.ui.messages.school.SchoolMessagesScreen
import de.landavel.safes.presentation.AppScreen

/**
 * context is used only by the payment callback. It is captured when the destination is built, and
 * every payment request reuses it.
 */
class SchoolMessagesDestination(private val navController: NavHostController, private val context: Context) {
  /**
   * Chat pages are opened with the teacher initials as the only navigate argument after the route.
   */
  @Composable
  operator fun invoke(backStack: NavBackStackEntry) {
    // Choosing a name opens the parent-name sheet here, and payment is started from the Context
    // rather than through navController.
    SchoolMessagesScreen(
      onBack = { onBack(navController) },
      navigateToChooseNameSheet = { navController.navigate(screen = AppScreen.BottomSheet.parentNameSheet) },
      navigateToPayment = { navigateToPayment(context) },
      navigateToChatPage = { teacherInitials -> navController.navigate(AppScreen.Screen.chat, teacherInitials) },
    )
  }
}
