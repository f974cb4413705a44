/*
 * Opens the channel members sheet by calling onBack and then navigating there with the channel id
 * fixed at construction, which may be null.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

internal class OpenChannelMembersAction(private val navController: NavHostController, private val channelId: String?) : Function0<Unit> {
    override fun invoke() {
        onBack(navController)
        navController.navigate(AppScreen.BottomSheet.chatChannelMembersSheet, channelId)
    }
}
