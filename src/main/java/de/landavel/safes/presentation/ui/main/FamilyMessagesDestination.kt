/*
 * Renders the family messages screen as a navigation destination and maps each of its four
 * callbacks onto the NavHostController held by the class.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.chat.presentation.ui.messages.family.FamilyMessagesScreen
import de.landavel.safes.presentation.AppScreen

class FamilyMessagesDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // The chat callback passes the conversation id on as the chat route's argument, and back
        // handling goes to the top-level onBack function.
        FamilyMessagesScreen(
            navigateToNewMessage = { navController.navigate(screen = AppScreen.Screen.newMessage) },
            navigateToChatPage = { id -> navController.navigate(AppScreen.Screen.chat, id) },
            onBack = { onBack(navController) },
            navigateToChooseNameSheet = { navController.navigate(screen = AppScreen.BottomSheet.parentNameSheet) }
        )
    }
}
