package de.landavel.safes.presentation.ui.main

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import de.landavel.safes.base.presentation.AppScreen as BaseAppScreen
import de.landavel.safes.base.presentation.ext.bottomSheet
import de.landavel.safes.base.presentation.ext.composable
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.ui.graph.childGraph
import de.landavel.safes.presentation.ui.graph.locationGraph
import de.landavel.safes.presentation.ui.graph.smartAppGraph
import kotlinx.coroutines.CoroutineScope

/**
 * Navigation host of the main activity: all screens, nested graphs and bottom sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MainNavHostContent(
    navController: NavHostController,
    startDestination: BaseAppScreen.Screen,
    universalEventHandler: UniversalEventHandler,
    onFinish: () -> Unit,
    viewModel: MainViewModel,
    webEngageDeepLink: String,
    context: Context,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    // The start screen is looked up by its name, so that name has to equal one of the routes
    // registered in this builder. Navigation fails when the start destination is absent from the
    // graph.
    NavHost(
        navController = navController,
        startDestination = startDestination.name
    ) {
        composable(AppScreen.Screen.onBoarding) { onBoardingScreen() }
        composable(AppScreen.Screen.chooseRole) { chooseRoleScreen(navController) }
        composable(AppScreen.Screen.oneTimeCheckPassword) {
            oneTimeCheckPasswordScreen(
                navController
            )
        }
        composable(AppScreen.Screen.forgotPasswordVerification) {
            forgotPasswordVerificationScreen(
                navController
            )
        }
        composable(AppScreen.Screen.setUpNewPassword) { setUpNewPasswordScreen(navController) }
        composable(AppScreen.Screen.checkPassword) { checkPasswordScreen(navController) }
        // No navController is passed here, so from this call site the screen's only exit is
        // onFinish.
        composable(AppScreen.Screen.createPinCode) { createPinCodeScreen(onFinish) }
        composable(AppScreen.Screen.setupPassword) { setupPasswordScreen(onFinish, navController) }
        composable(AppScreen.Screen.forgotPinCodeVerification) {
            forgotPinCodeVerificationScreen(
                navController
            )
        }
        composable(AppScreen.Screen.forgotPinCode) { forgotPinCodeScreen(navController) }
        composable(AppScreen.Screen.setUpNewPinCode) { setUpNewPinCodeScreen(navController) }
        composable(AppScreen.Screen.signUpVerification) { signUpVerificationScreen(navController) }
        composable(AppScreen.Screen.signIn) { signInScreen(onFinish, navController) }
        composable(AppScreen.Screen.signUp) { signUpScreen(onFinish, navController) }
        composable(AppScreen.Screen.loading) { loadingScreen() }
        // Only the main screen receives viewModel and webEngageDeepLink; no other destination here
        // gets either.
        composable(AppScreen.Screen.main) {
            mainScreen(
                viewModel,
                navController,
                webEngageDeepLink,
                onFinish,
                context
            )
        }
        composable(AppScreen.Screen.familyMessages) { familyMessagesScreen(navController) }
        composable(AppScreen.Screen.familySchoolMessages) {
            familySchoolMessagesScreen(
                navController
            )
        }
        composable(AppScreen.Screen.schoolMessages) {
            schoolMessagesScreen(
                navController,
                context
            )
        }
        composable(
            AppScreen.Screen.chat,
            listOf("safes://conversation/{channel_id}")
        ) { chatScreen(navController) }
        composable(AppScreen.Screen.newMessage) { newMessageScreen(navController) }
        composable(AppScreen.Screen.createGroupChat) { createGroupChatScreen(navController) }
        composable(AppScreen.Screen.editChildCrop) { editChildCropScreen(navController) }
        composable(AppScreen.Screen.crop) { cropScreen(navController) }
        composable(AppScreen.Screen.parentCrop) {
            parentCropScreen(
                navController,
                universalEventHandler
            )
        }

        // The sheet opener is a lambda, so bottomSheetState and scope are read each time it runs.
        // The two member references are bound to this context and navController when the graph is
        // built.
        smartAppGraph(
            universalEventHandler,
            { bottomSheetState.smartAppShowSheet(scope) },
            context::smartAppOnContext,
            navController::smartAppOnNavigate
        )
        // This is wired the same way as the smart-app graph but has no context callback.
        locationGraph(
            universalEventHandler,
            { bottomSheetState.locationShowSheet(scope) },
            navController::locationOnNavigate
        )

        // Sheets are registered in the same graph as full screens and nested graphs, so their
        // routes share one namespace with them.
        bottomSheet(AppScreen.BottomSheet.noChild) {
            bottomSheetState.noChildSheet(scope)
        }
        bottomSheet(AppScreen.BottomSheet.smartAppUsageNotAvailable) {
            bottomSheetState.smartAppUsageNotAvailableSheet(scope)
        }
        bottomSheet(AppScreen.BottomSheet.geofenceDeleteConfirm) {
            bottomSheetState.geofenceDeleteConfirmSheet(
                universalEventHandler,
                scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.chatDeleteGroupConfirmationSheet) {
            bottomSheetState.chatDeleteGroupConfirmationSheet(
                universalEventHandler,
                navController,
                scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.chatGroupOptionSheet) {
            bottomSheetState.chatGroupOptionSheet(navController, scope)
        }
        // Unlike most sheets here, this one is not called on bottomSheetState and gets no scope.
        bottomSheet(AppScreen.BottomSheet.chatChannelMembersSheet) {
            chatChannelMembersSheet(navController)
        }
        // The callbacks are passed by position. References to navController that share a function
        // type would still compile if swapped, so this order has to stay in step with the
        // childGraph parameter list. The first callback goes through bottomSheetState and scope;
        // the rest go through navController.
        childGraph(
            universalEventHandler,
            { bottomSheetState.childAction1(scope) },
            navController::childAction2,
            navController::childAction3,
            navController::childAction4,
            navController::childAction5,
            navController::childAction6,
            navController::childAction7,
            navController::childAction8,
            navController::childAction9,
            navController::childAction10,
            navController::childAction11,
            navController::childAction12,
            navController::childAction13
        )
        bottomSheet(AppScreen.BottomSheet.addSmartScreen) {
            addSmartScreenSheet(navController, universalEventHandler, context)
        }
        bottomSheet(AppScreen.BottomSheet.editSmartScreen) {
            bottomSheetState.editSmartScreenSheet(
                scope,
                context,
                universalEventHandler
            )
        }
        bottomSheet(AppScreen.BottomSheet.confirmDeleteSmartScreen) {
            bottomSheetState.confirmDeleteSmartScreenSheet(
                universalEventHandler,
                scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.smartScreenOnboarding) {
            bottomSheetState.smartScreenOnboardingSheet(scope)
        }
        bottomSheet(AppScreen.BottomSheet.safeSearchOnboarding) {
            bottomSheetState.safeSearchOnboardingSheet(scope)
        }
        bottomSheet(AppScreen.BottomSheet.safeSearchDeleteConfirm) {
            bottomSheetState.safeSearchDeleteConfirmSheet(
                universalEventHandler,
                scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.amtDeleteExceptionConfirm) {
            bottomSheetState.amtDeleteExceptionConfirmSheet(
                universalEventHandler, scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.webFilterOnboarding) {
            bottomSheetState.webFilterOnboardingSheet(scope)
        }
        bottomSheet(AppScreen.BottomSheet.webFilterDeleteConfirm) {
            bottomSheetState.webFilterDeleteConfirmSheet(
                universalEventHandler,
                scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.childDeviceOptions) {
            bottomSheetState.childDeviceOptionsSheet(universalEventHandler, navController, scope)
        }
        bottomSheet(AppScreen.BottomSheet.deleteDeviceConfirm) {
            bottomSheetState.deleteDeviceConfirmSheet(
                universalEventHandler, scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.notificationFilter) {
            bottomSheetState.notificationFilterSheet(
                universalEventHandler, scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.parentChooseDefaultAvatar) {
            bottomSheetState.parentChooseDefaultAvatarSheet(
                scope,
                universalEventHandler,
                navController
            )
        }
        bottomSheet(AppScreen.BottomSheet.parentChooseAvatar) {
            bottomSheetState.parentChooseAvatarSheet(scope, navController, universalEventHandler)
        }
        bottomSheet(AppScreen.BottomSheet.amtContactUnblockConfirm) {
            bottomSheetState.amtContactUnblockConfirmSheet(
                universalEventHandler, scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.callLog) {
            bottomSheetState.callLogSheet(
                scope,
                universalEventHandler,
                navController
            )
        }
        bottomSheet(AppScreen.BottomSheet.amtContactBlockConfirm) {
            bottomSheetState.amtContactBlockConfirmSheet(
                universalEventHandler, scope
            )
        }
        bottomSheet(AppScreen.BottomSheet.amtSmsOptionsSheet) {
            bottomSheetState.amtSmsOptionsSheet(universalEventHandler, navController, scope)
        }
        bottomSheet(AppScreen.BottomSheet.amtContactOptionsSheet) {
            bottomSheetState.amtContactOptionsSheet(universalEventHandler, navController, scope)
        }
        bottomSheet(AppScreen.BottomSheet.parentNameSheet) {
            bottomSheetState.parentNameSheet(scope)
        }
        bottomSheet(AppScreen.BottomSheet.notificationAddEmail) {
            bottomSheetState.notificationAddEmailSheet(scope)
        }
    }
}
