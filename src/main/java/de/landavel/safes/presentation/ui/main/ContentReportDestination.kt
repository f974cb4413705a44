/*
 * Builds the content report screen for a back-stack entry: it reads a JSON media item argument,
 * parses it into SerializableMediaItemData and converts it for ContentReportScreen. Each screen
 * callback is wired to one of the held objects. Back navigation goes to the main controller.
 * Bottom bar visibility goes to BottomNavigationState through the coroutine scope. Confirm and
 * option sheets go to the app-level controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import de.landavel.safes.amt.presentation.ui.content_report.ContentReportScreen
import de.landavel.safes.amt.presentation.ui.content_report.component.SerializableMediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.component.toMediaItemData
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
internal class ContentReportDestination(
    private val mainNavController: NavHostController,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
    private val appNavController: NavController,
) {

    /**
     * Called by the navigation graph to compose this route; nothing is remembered, so each
     * recomposition reparses the argument.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // When the bundle or key is absent, the argument's default is used; the !! throws if that
        // default is null.
        val mediaItemData =
            backStackEntry.arguments?.getString(Arg.mediaItemData.key)
                ?: Arg.mediaItemData.defaultValue!!

        // Any Gson failure, such as malformed JSON, becomes null, so the screen receives null data
        // instead of the composition crashing.
        val safeMediaItemData = runCatching {
            JsonUtil.gson.fromJson(mediaItemData, SerializableMediaItemData::class.java)
        }.getOrNull()

        // The contact sheets pass the name, the mobile number and a third value as route
        // arguments. The call log and message sheets send a missing name as the text "null", while
        // the contact options sheet passes contact.name unchanged.
        ContentReportScreen(
            data = safeMediaItemData?.toMediaItemData(),
            onBack = NavBackAction(mainNavController = mainNavController),
            showBottomNav = ShowBottomNavigationAction(
                scope = scope,
                bottomNavigationState = bottomNavigationState
            ),
            hideBottomNav = {
                scope.launch {
                    // This runs in a launched coroutine, so the lambda returns at once, the same
                    // way ShowBottomNavigationAction does.
                    bottomNavigationState.hide()
                }
            },
            navigateToUnblockConfirm = {
                appNavController.navigate(
                    AppScreen.BottomSheet.amtContactUnblockConfirm,
                    it
                )
            },
            navigateToBlockConfirm = {
                appNavController.navigate(
                    AppScreen.BottomSheet.amtContactBlockConfirm,
                    it
                )
            },
            navigateToCallLog = { contact, whitelistDuration ->
                appNavController.navigate(
                    AppScreen.BottomSheet.callLog,
                    contact.name ?: "null",
                    contact.mobile,
                    whitelistDuration
                )
            },
            navigateToMessageOptionsSheet = { contact, whitelistDuration ->
                appNavController.navigate(
                    AppScreen.BottomSheet.amtSmsOptionsSheet,
                    contact.name ?: "null",
                    contact.mobile,
                    whitelistDuration
                )
            },
            navigateToContactOptionsSheet = { contact, hiddenOptions ->
                appNavController.navigate(
                    AppScreen.BottomSheet.amtContactOptionsSheet,
                    contact.name,
                    contact.mobile,
                    hiddenOptions
                )
            },
        )
    }
}
