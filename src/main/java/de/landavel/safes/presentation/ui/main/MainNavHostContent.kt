/*
 * Builds two navigation graphs. The composable registers the activity-level NavHost: the sign-in,
 * password and PIN screens, the message and chat screens, the smart-app, location and child nested
 * graphs, and many bottom-sheet destinations. Most sheet contents share the same scope and
 * bottomSheetState. The private class keeps the dependencies of the tab graph as fields, and its
 * NavGraphBuilder.content() extension registers the home, features, notifications, profile and
 * related screens. mainGraph builds one instance of that class and runs content() on it against
 * the caller's builder.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code.CheckPinCodeScreen
import de.landavel.safes.base.presentation.AppScreen as BaseAppScreen
import de.landavel.safes.base.presentation.ext.bottomSheet
import de.landavel.safes.base.presentation.ext.composable
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.AppScreen.Screen
import de.landavel.safes.presentation.ui.graph.childGraph
import de.landavel.safes.presentation.ui.graph.locationGraph
import de.landavel.safes.presentation.ui.graph.smartAppGraph
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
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
    webEngageDeepLink: String?,
    context: Context,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) {
    // The start route is startDestination.name. NavHost needs that route to be registered by one
    // of the calls in this builder, so removing or renaming the screen used as start would fail
    // when the graph is built.
    NavHost(
        navController = navController,
        startDestination = startDestination.name
    ) {
        // A stored content lambda is passed instead of building one here, so this destination
        // captures none of this function's parameters. Loading below works the same way.
        composable(AppScreen.Screen.onBoarding, content = ComposableSingletons.MainActivityLambdas.onboardingContent)
        // Destinations follow one pattern: a destination object is built with its dependencies and
        // then called with the back-stack entry `it`. The object is rebuilt each time this lambda
        // recomposes, so it should not be relied on to keep state between recompositions.
        composable(AppScreen.Screen.chooseRole) { ChooseRoleRoute(navController)(it) }
        composable(AppScreen.Screen.oneTimeCheckPassword) {
            OneTimeCheckPasswordRoute(
                navController
            )(it)
        }
        composable(AppScreen.Screen.forgotPasswordVerification) {
            forgotVerificationCheckRoute(
                navController
            )(it)
        }
        composable(AppScreen.Screen.setUpNewPassword) { SetUpNewPasswordDestination(navController)(it) }
        composable(AppScreen.Screen.checkPassword) { CheckPasswordDestination(navController)(it) }
        // This screen receives onFinish and nothing else, so the only action wired to it here is
        // finishing. It gets no navController to move elsewhere.
        composable(AppScreen.Screen.createPinCode) { CreatePinCodeBottomSheet(onFinish)(it) }
        // Setup password, sign in and sign up receive both onFinish and navController, with
        // onFinish first. The two have different types, so swapping them would not compile.
        composable(AppScreen.Screen.setupPassword) { SetupPasswordDestination(onFinish, navController)(it) }
        composable(AppScreen.Screen.forgotPinCodeVerification) {
            ForgotPinCodeVerificationDestination(
                navController
            )(it)
        }
        composable(AppScreen.Screen.forgotPinCode) { ForgotPinCodeDestination(navController)(it) }
        composable(AppScreen.Screen.setUpNewPinCode) { SetUpNewPinCodeRoute(navController)(it) }
        composable(AppScreen.Screen.signUpVerification) { SignUpVerificationRoute(navController)(it) }
        composable(AppScreen.Screen.signIn) { SignInRoute(onFinish, navController)(it) }
        composable(AppScreen.Screen.signUp) { SignUpDestination(onFinish, navController)(it) }
        composable(AppScreen.Screen.loading, content = ComposableSingletons.MainActivityLambdas.loadingContent)
        // Only the main and app-lock screens receive viewModel, and only main gets webEngageDeepLink.
        composable(AppScreen.Screen.main) {
            // webEngageDeepLink is a nullable String passed through as is, so MainDestination has
            // to handle null when there is no link.
            MainDestination(
                viewModel,
                navController,
                webEngageDeepLink,
                onFinish,
                context
            )(it)
        }
        // The app-lock screen is the start destination while the app is locked; a correct PIN
        // unlocks it and the start destination becomes main again.
        composable(AppScreen.Screen.checkPinCode) {
            // CheckPinCodeScreen is called directly rather than through a destination object, and
            // the back-stack entry is not used. onBack and onFinish are both bound to the same
            // onFinish, so leaving by back and finishing behave the same way. The forgot-PIN
            // action pushes forgotPinCode onto this same navController.
            CheckPinCodeScreen(
                onBack = onFinish,
                navigateToForgotPin = { navController.navigate(screen = AppScreen.Screen.forgotPinCode) },
                onCheckPinDone = { viewModel.setAppLock(false) },
                onFinish = onFinish
            )
        }
        composable(AppScreen.Screen.familyMessages) { FamilyMessagesDestination(navController)(it) }
        composable(AppScreen.Screen.familySchoolMessages) {
            FamilySchoolMessagesDestination(
                navController
            )(it)
        }
        // School messages is the only message screen that also receives context.
        composable(AppScreen.Screen.schoolMessages) {
            SchoolMessagesDestination(
                navController,
                context
            )(it)
        }
        composable(
            AppScreen.Screen.chat,
            listOf("safes://conversation/{channel_id}")
        ) { ChatDestination(navController)(it) }
        composable(AppScreen.Screen.newMessage) { NewMessageDestination(navController)(it) }
        composable(AppScreen.Screen.createGroupChat) { CreateGroupChatRoute(navController)(it) }
        // editChildCrop and crop are separate routes with separate content objects, both driven by
        // navController.
        composable(AppScreen.Screen.editChildCrop) { EditChildCropRoute(navController)(it) }
        composable(AppScreen.Screen.crop) { CropChildAvatarRoute(navController)(it) }
        // The parent crop also receives universalEventHandler, which the two child crop routes
        // above do not.
        composable(AppScreen.Screen.parentCrop) {
            MainCropParentAvatarRoute(
                navController,
                universalEventHandler
            )(it)
        }

        // The sheet hider reads bottomSheetState and scope each time it runs. Payment starts from
        // this context and back pops navController.
        smartAppGraph(
            universalEventHandler,
            HideBottomSheetAction(scope, bottomSheetState),
            { navigateToPayment(context) },
            { onBack(navController) }
        )
        // This is wired the same way as the smart-app graph but has no payment callback.
        locationGraph(
            universalEventHandler,
            HideBottomSheetAction(scope, bottomSheetState),
            { onBack(navController) }
        )

        // Bottom-sheet contents are called with two arguments: the receiver of the sheet lambda
        // (`this`) and the back-stack entry. Most of them are built with scope and
        // bottomSheetState, so they can hide the shared sheet from a coroutine.
        bottomSheet(AppScreen.BottomSheet.noChild) {
            MainNoChildSheetContent(scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.smartAppUsageNotAvailable) {
            MainUsageLimitSheetContent(scope, bottomSheetState)(this, it)
        }
        // The delete-group confirmation is the one chat sheet that gets both the event handler and
        // navController as well as the sheet state.
        bottomSheet(AppScreen.BottomSheet.chatDeleteGroupConfirmationSheet) {
            deleteGroupConfirmationSheetContent(
                universalEventHandler,
                navController,
                scope,
                bottomSheetState
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.chatGroupOptionSheet) {
            groupChatOptionSheetContent(navController, scope, bottomSheetState)(this, it)
        }
        // Unlike most sheets here, this one gets neither bottomSheetState nor scope.
        bottomSheet(AppScreen.BottomSheet.chatChannelMembersSheet) {
            channelMembersSheetContent(navController)(this, it)
        }
        // The callbacks are passed by position. Actions on navController that share a function
        // type would still compile if swapped, so this order has to stay in step with the
        // childGraph parameter list. The first callback goes through bottomSheetState and scope;
        // the rest go through navController.
        childGraph(
            universalEventHandler,
            HideBottomSheetAction(scope, bottomSheetState),
            OpenAddDeviceAction(navController),
            OpenSafesKidsAppDownloadAction(navController),
            OpenPairSuccessAction(navController),
            OpenChildChooseAvatarAction(navController),
            EditChildChooseAvatarNavigation(navController),
            CropNavigation(navController),
            EditChildCropNavigation(navController),
            ChooseDefaultChildAvatarNavigation(navController),
            EditChildChooseDefaultAvatarNavigation(navController),
            AddChildNavigation(navController),
            EditDeviceNavigation(navController),
            { onBack(navController) }
        )
        // Adding a smart screen gets navController, the handler and context but no sheet state or
        // scope. Editing one, below, gets scope and bottomSheetState in place of navController.
        bottomSheet(AppScreen.BottomSheet.addSmartScreen) {
            AddSmartScreenDestination(navController, universalEventHandler, context)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.editSmartScreen) {
            MainActivityEditSmartScreenSheet(
                scope,
                bottomSheetState,
                context,
                universalEventHandler
            )(this, it)
        }
        // This sheet and the other confirmation sheets below are built from the same three values,
        // in the same order: universalEventHandler, scope, bottomSheetState.
        bottomSheet(AppScreen.BottomSheet.confirmDeleteSmartScreen) {
            ConfirmDeleteSmartScreenBottomSheet(
                universalEventHandler,
                scope,
                bottomSheetState
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.smartScreenOnboarding) {
            SmartScreenOnboardingSheetContent(scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.safeSearchOnboarding) {
            SafeSearchOnboardingSheetContent(scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.safeSearchDeleteConfirm) {
            ConfirmDeleteWebExceptionContent(
                universalEventHandler,
                scope,
                bottomSheetState
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.amtDeleteExceptionConfirm) {
            AmtDeleteExceptionConfirmContent(
                universalEventHandler, scope, bottomSheetState
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.webFilterOnboarding) {
            WebFilterOnboardingSheetContent(scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.webFilterDeleteConfirm) {
            ConfirmDeleteWebExceptionBottomSheet(
                universalEventHandler,
                scope,
                bottomSheetState
            )(this, it)
        }
        // Child device options and the SMS and contact options sheets also receive navController,
        // placed between the handler and scope.
        bottomSheet(AppScreen.BottomSheet.childDeviceOptions) {
            ChildOptionsBottomSheet(universalEventHandler, navController, scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.deleteDeviceConfirm) {
            DeleteDeviceConfirmBottomSheet(
                universalEventHandler, scope, bottomSheetState
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.notificationFilter) {
            NotificationFilterBottomSheet(
                universalEventHandler, scope, bottomSheetState
            )(this, it)
        }
        // The default-avatar sheet takes the handler before navController. The avatar sheet below
        // takes navController first. The two have different types, so a mix-up fails to compile,
        // but the order must follow each constructor.
        bottomSheet(AppScreen.BottomSheet.parentChooseDefaultAvatar) {
            ParentChooseDefaultAvatarContent(
                scope,
                bottomSheetState,
                universalEventHandler,
                navController
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.parentChooseAvatar) {
            ParentChooseAvatarContent(scope, bottomSheetState, navController, universalEventHandler)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.amtContactUnblockConfirm) {
            ContactUnblockConfirmContent(
                universalEventHandler, scope, bottomSheetState
            )(this, it)
        }
        // The call-log sheet uses the same argument order as the default-avatar sheet: scope,
        // state, handler, navController.
        bottomSheet(AppScreen.BottomSheet.callLog) {
            CallLogContent(
                scope,
                bottomSheetState,
                universalEventHandler,
                navController
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.amtContactBlockConfirm) {
            ContactBlockSheetContent(
                universalEventHandler, scope, bottomSheetState
            )(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.amtSmsOptionsSheet) {
            SmsOptionsSheetContent(universalEventHandler, navController, scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.amtContactOptionsSheet) {
            ContactOptionsSheetContent(universalEventHandler, navController, scope, bottomSheetState)(this, it)
        }
        // The parent-name and add-email sheets need only scope and bottomSheetState.
        bottomSheet(AppScreen.BottomSheet.parentNameSheet) {
            ParentNameSheetContent(scope, bottomSheetState)(this, it)
        }
        bottomSheet(AppScreen.BottomSheet.notificationAddEmail) {
            NotificationAddEmailSheetContent(scope, bottomSheetState)(this, it)
        }
    }
}

/**
 * Holds every dependency of the tab graph, so the destinations in content() read fields instead of
 * taking a long parameter list. It is private, so mainGraph in this file is its only constructor
 * call shown. It shares its name with the composable above, but the two are told apart by their
 * argument lists: the nine-argument call is the function and the twelve-argument call is this
 * constructor. mainGraph passes its arguments by position in exactly this order. The three chat
 * callbacks have the same () -> Unit type, so reordering them would still compile and send the
 * user to the wrong chat.
 */
private class MainNavHostContent(
    private val mainNavController: NavHostController,
    private val navigateToPayment: () -> Unit,
    private val finish: () -> Unit,
    private val navigateToFamilyChat: () -> Unit,
    private val navigateToSchoolChat: () -> Unit,
    private val navigateToSchoolFamilyChat: () -> Unit,
    private val appNavController: NavController,
    private val featureAccess: FeatureAccess,
    private val reportAccess: ActivityReportAccess,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
    private val deviceAccess: DeviceAccess,
) {

    /**
     * Builds the destinations into MainContent's NavHost. Home is its start destination and must
     * stay registered below, because NavHost needs the start route to exist in the graph.
     */
    fun NavGraphBuilder.content() {
        // Home gets a deep link built by NotificationManager.getSafesDeepLink from the screen's
        // own name, so renaming the screen also changes the link it answers to.
        composable(
            Screen.home,
            deepLinks = listOf(
                NotificationManager.getSafesDeepLink(
                    Screen.home.name
                )
            ),
        ) {
            // Home is the only destination that receives the three chat callbacks.
            HomeContent(
                navigateToPayment = navigateToPayment,
                finish = finish,
                navigateToFamilyChat = navigateToFamilyChat,
                navigateToSchoolChat = navigateToSchoolChat,
                navigateToSchoolFamilyChat = navigateToSchoolFamilyChat,
                mainNavController = mainNavController,
            )(it)
        }

        // Features receives both controllers. Judging by the other calls, mainNavController is for
        // moving within this graph and appNavController is the separate controller passed to
        // mainGraph.
        composable(Screen.features) {
            MainFeaturesDestination(
                navigateToPayment = navigateToPayment,
                finish = finish,
                mainNavController = mainNavController,
                appNavController = appNavController
            )(it)
        }

        // Notifications answers to two links built from the same screen name, one from each
        // NotificationManager helper. It is the only destination here that receives featureAccess
        // and reportAccess.
        composable(
            Screen.notifications,
            deepLinks = listOf(
                NotificationManager.getSafesDeepLink(
                    Screen.notifications.name
                ),
                NotificationManager.getWebEngageDeepLink(
                    Screen.notifications.name
                ),
            )
        ) {
            MainNotificationsContent(
                finish = finish,
                appNavController = appNavController,
                mainNavController = mainNavController,
                featureAccess = featureAccess,
                navigateToPayment = navigateToPayment,
                reportAccess = reportAccess
            )(it)
        }

        composable(
            Screen.location,
            deepLinks = listOf(
                "safes://location/{type}",
                "safes://web-engage/location/{type}",
            )
        ) {
            LocationDestination(
                navigateToPayment = navigateToPayment,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
                mainNavController = mainNavController,
                appNavController = appNavController
            )(it)
        }

        // Safe search answers only to the link from getWebEngageDeepLink, with no safes link.
        composable(
            Screen.safeSearch,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.safeSearch.name
                )
            ),
        ) {
            SafeSearchDestination(
                navigateToPayment = navigateToPayment,
                appNavController = appNavController,
                mainNavController = mainNavController,
            )(it)
        }

        // The configuration link needs a {type} segment. A link without it does not match this
        // pattern.
        composable(
            Screen.safeSearchConfiguration,
            deepLinks = listOf(
                "safes://web-engage/safe_search_configuration/{type}",
            )
        ) {
            SafeSearchConfigurationDestination(
                mainNavController = mainNavController,
                navigateToPayment = navigateToPayment,
                appNavController = appNavController,
            )(it)
        }
        composable(
            Screen.safeSearchActivityReport,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.safeSearchActivityReport.name
                )
            ),
        ) {
            SafeSearchActivityReportDestination(
                appNavController = appNavController,
                mainNavController = mainNavController,
            )(it)
        }
        // Adding a safe-search exception has no deep link and receives only mainNavController, so
        // it can be reached only from inside this graph.
        composable(Screen.safeSearchAddException) {
            MainContentSafeSearchAddException(
                mainNavController = mainNavController,
            )(it)
        }

        composable(
            Screen.webFilterConfiguration,
            deepLinks = listOf(
                "safes://web-engage/web_filter_configuration/{type}",
            )
        ) {
            MainContentWebFilterConfiguration(
                mainNavController = mainNavController,
                navigateToPayment = navigateToPayment,
                appNavController = appNavController
            )(it)
        }

        // Web activity answers to both helper-built links, the same way notifications does.
        composable(
            Screen.webActivity,
            deepLinks = listOf(
                NotificationManager.getSafesDeepLink(
                    Screen.webActivity.name
                ),
                NotificationManager.getWebEngageDeepLink(
                    Screen.webActivity.name
                ),
            )

        ) {
            WebActivityContent(
                appNavController = appNavController,
                mainNavController = mainNavController
            )(it)
        }

        composable(Screen.webFilterAddException) {
            AddExceptionContent(
                mainNavController = mainNavController,
            )(it)
        }

        // This literal link has no placeholder, so it matches only the exact path, with no
        // arguments.
        composable(
            Screen.addGeofence,
            deepLinks = listOf(
                "safes://web-engage/add_geofence",
            ),
        ) {
            AddGeofenceRoute(
                mainNavController = mainNavController,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
            )(it)
        }
        // This is the only destination also given the graph builder.
        composable(Screen.editGeofence) {
            // `this@content` is the NavGraphBuilder receiver of content(). The label picks that
            // builder explicitly instead of the receiver of the composable lambda.
            EditGeofenceRoute(
                builder = this@content,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
                mainNavController = mainNavController
            )(it)
        }
        // Web filter is registered here, while its configuration screen is registered above with
        // its own literal {type} link.
        composable(
            Screen.webFilter,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.webFilter.name
                )
            ),

            ) {
            WebFilterRoute(
                navigateToPayment = navigateToPayment,
                appNavController = appNavController,
                mainNavController = mainNavController,
            )(it)
        }

        composable(Screen.editProfile) {
            EditProfileEntry(
                mainNavController = mainNavController,
                appNavController = appNavController,
            )(it)
        }


        // The same Screen.crop value is also registered in the activity-level host with
        // CropChildAvatarRoute. Here it shows CropEntry instead, so which one appears depends on
        // the controller that navigates.
        composable(Screen.crop) {
            CropEntry(mainNavController = mainNavController)(it)
        }


        // The profile link carries a {need_support} placeholder, which is handed to ProfileEntry
        // through the back-stack entry.
        composable(
            Screen.profile,
            deepLinks = listOf("safes://web-engage/profile/{need_support}"),

            ) {
            ProfileEntry(
                navigateToPayment = navigateToPayment,
                finish = finish,
                mainNavController = mainNavController
            )(it)
        }
        composable(Screen.parentSharing) {
            ParentSharingEntry(mainNavController = mainNavController)(it)
        }
        // Notification settings receives navigateToPayment along with both controllers.
        composable(Screen.notificationSetting) {
            MainNotificationSettingDestination(
                navigateToPayment = navigateToPayment,
                mainNavController = mainNavController,
                appNavController = appNavController,
            )(it)
        }

        composable(Screen.addParent) {
            AddParentDestination(
                navigateToPayment = navigateToPayment,
                mainNavController = mainNavController,
            )(it)
        }
        // The {need_add_child} placeholder reaches ChildManagementDestination through the
        // back-stack entry. This is the only destination that receives deviceAccess.
        composable(
            Screen.childManagement,
            deepLinks = listOf("safes://web-engage/child_management/{need_add_child}")
        ) {
            ChildManagementDestination(
                mainNavController = mainNavController,
                appNavController = appNavController,
                deviceAccess = deviceAccess,
                navigateToPayment = navigateToPayment
            )(it)
        }

        // The add-device flow from here down uses only mainNavController and has no deep links.
        composable(Screen.addDevice) {
            AddNewDeviceRoute(mainNavController = mainNavController)(it)
        }
        composable(Screen.addNewDeviceByQrCode) {
            AddDeviceByQrCodeRoute(mainNavController = mainNavController)(it)
        }

        // Android and iOS share one route class and differ only in the PlatformType passed. A new
        // platform needs its own Screen and registration.
        composable(Screen.androidAddDevice) {
            AddDeviceByPlatformRoute(mainNavController = mainNavController, platform = PlatformType.Android)(it)
        }

        composable(Screen.iOsAddDevice) {
            AddDeviceByPlatformRoute(mainNavController = mainNavController, platform = PlatformType.IOS)(it)
        }

        composable(Screen.appleDownloadPreferences) {
            ChooseDownloadPreferenceRoute(mainNavController = mainNavController)(it)
        }

        composable(Screen.installIosFromMacOrWindows) {
            InstallIosFromMacOrWindowsRoute(mainNavController = mainNavController)(it)
        }

        composable(Screen.macOsAddDevice) {
            AddDeviceMacOsDestination(mainNavController = mainNavController)(it)
        }

        composable(Screen.windowsAddDevice) {
            AddDeviceWindowsDestination(mainNavController = mainNavController)(it)
        }

        // Security answers only to its web-engage link, built from the screen name.
        composable(
            Screen.security,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.security.name
                )
            )
        ) {
            MainSecurityContent(
                mainNavController = mainNavController,
                appNavController = appNavController
            )(it)
        }

        // Security's "reset password" sets a new password for the signed-in parent.
        composable(Screen.resetPassword) {
            // The same destination class backs the activity-level setUpNewPassword route, but here
            // it gets mainNavController, so its navigation stays inside this graph.
            SetUpNewPasswordDestination(mainNavController)(it)
        }

        // The biometric PIN check receives only mainNavController, unlike the activity-level PIN
        // check, which is wired to the view model.
        composable(Screen.biometricCheckPinCode) {
            MainBiometricCheckContent(
                mainNavController = mainNavController
            )(it)
        }

        composable(
            Screen.smartScreen,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.smartScreen.name
                )
            )
        ) {
            MainSmartScreenContent(
                appNavController = appNavController,
                mainNavController = mainNavController
            )(it)
        }

        // Smart app rules also receive scope and bottomNavigationState, like location, the
        // geofence screens and the content report.
        composable(
            Screen.smartAppRule,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.smartAppRule.name
                )
            )
        ) {
            MainSmartAppScreenDestination(
                mainNavController = mainNavController,
                appNavController = appNavController,
                scope = scope,
                bottomNavigationState = bottomNavigationState
            )(it)
        }

        composable(
            Screen.amt,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.amt.name
                )
            )
        ) {
            MainAmtScreenDestination(mainNavController = mainNavController)(it)
        }

        // The exception screen has no link. The configuration route below needs a {type} segment
        // in its link.
        composable(Screen.aMTAddException) {
            MainAddExceptionScreenDestination(mainNavController = mainNavController)(it)
        }
        composable(
            Screen.appMonitoringConfiguration,
            deepLinks = listOf("safes://web-engage/app_monitoring_configuration/{type}")
        ) {
            MainAppMonitoringConfigurationDestination(
                mainNavController = mainNavController,
                appNavController = appNavController
            )(it)
        }
        // The content report has no deep link but receives both controllers as well as scope and
        // bottomNavigationState.
        composable(Screen.contentReport) {
            ContentReportDestination(
                mainNavController = mainNavController,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
                appNavController = appNavController
            )(it)
        }

    }
}

/**
 * The main (tab) graph: home, features, notifications and profile with the screens they open.
 */
internal fun NavGraphBuilder.mainGraph(
    navController: NavHostController,
    appNavController: NavController,
    bottomNavigationState: BottomNavigationState,
    scope: CoroutineScope,
    deviceAccess: DeviceAccess,
    finish: () -> Unit,
    navigateToPayment: () -> Unit,
    featureAccess: FeatureAccess,
    reportAccess: ActivityReportAccess,
    navigateToFamilyChat: () -> Unit,
    navigateToSchoolChat: () -> Unit,
    navigateToSchoolFamilyChat: () -> Unit,
) = with(
    MainNavHostContent(
        navController,
        navigateToPayment,
        finish,
        navigateToFamilyChat,
        navigateToSchoolChat,
        navigateToSchoolFamilyChat,
        appNavController,
        featureAccess,
        reportAccess,
        scope,
        bottomNavigationState,
        deviceAccess
    )
) { content() }
