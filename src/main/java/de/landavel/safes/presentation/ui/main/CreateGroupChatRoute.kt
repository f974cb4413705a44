package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.chat.presentation.ui.create_group_chat.CreateGroupChatScreen
import de.landavel.safes.presentation.AppScreen

class CreateGroupChatRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The value given to navigateToChat is passed on as the chat screen's argument.
        CreateGroupChatScreen(
            navigateToChat = {
                navController.navigate(
                    AppScreen.Screen.chat,
                    it
                ) {
                    // Drop two entries from the back stack before opening the chat
                    navController.popBackStack()
                    // Two calls are needed because each popBackStack removes only the top entry.
                    navController.popBackStack()
                }
            },
            onBack = OnBackCallback(navController)
        )
    }
}
