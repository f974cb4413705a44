/*
 * Renders the family and school messages screen and turns its callbacks into navigation: going
 * back, opening a chat by teacher initials, starting a new message, or opening the parent-name
 * sheet.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.chat.presentation.ui.messages.school_family.FamilySchoolMessagesScreen
import de.landavel.safes.presentation.AppScreen

class FamilySchoolMessagesDestination(private val navController: NavHostController) {
  @Composable
  operator fun invoke(backStack: NavBackStackEntry) {
    // New-message navigation goes to a NavigateToNewMessage built on the same navController
    // instead of an inline lambda.
    FamilySchoolMessagesScreen(
      onBack = { onBack(navController) },
      navigateToChatPage = { teacherInitials -> navController.navigate(AppScreen.Screen.chat, teacherInitials) },
      navigateToNewMessage = NavigateToNewMessage(navController),
      navigateToChooseNameSheet = { navController.navigate(screen = AppScreen.BottomSheet.parentNameSheet) },
    )
  }
}
