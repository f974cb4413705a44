package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.base.presentation.ext.composable
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.notification.domain.manager.NotificationManager
import de.landavel.safes.presentation.AppScreen.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the callbacks, controllers and access objects that the main graph's destinations share,
 * so each destination gets only the ones it uses.
 */
private class MainNavHostContent(
    private val mainNavController: NavHostController,
    private val overlayBlurRadius: State<Dp>,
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
     * The blur radius is read during composition, so changing the State recomposes the host and
     * blurs the whole graph at once. Home is the start destination and must stay registered below,
     * because NavHost needs the start route to exist in the graph.
     */
    @Composable
    fun Content() = NavHost(
        mainNavController,
        startDestination = Screen.home.name,
        modifier = Modifier.blur(overlayBlurRadius.value)
    ) {
        // Home can be opened straight from the app's own deep link scheme.
        composable(
            Screen.home,
            deepLinks = listOf(
                NotificationManager.getSafesDeepLink(
                    Screen.home.name
                )
            ),
        ) {
            // Going to the root screen runs finish, so it leaves this host instead of moving
            // within mainNavController.
            homeContent(
                navigateToPayment = navigateToPayment,
                navigateToRootScreen = finish,
                navigateToFamilyChat = navigateToFamilyChat,
                navigateToSchoolChat = navigateToSchoolChat,
                navigateToSchoolFamilyChat = navigateToSchoolFamilyChat,
                mainNavController = mainNavController,
            )
        }

        composable(Screen.features) {
            featuresContent(
                navigateToPayment = navigateToPayment,
                navigateToRootScreen = finish,
                mainNavController = mainNavController,
                appNavController = appNavController
            )
        }

        // Notifications accept both the app's scheme and the WebEngage form, so either kind of
        // link lands on the same screen.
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
            notificationsContent(
                navigateToRootScreen = finish,
                appNavController = appNavController,
                mainNavController = mainNavController,
                featureAccess = featureAccess,
                navigateToPayment = navigateToPayment,
                reportAccess = reportAccess
            )
        }

        // These patterns are literal strings. The {type} part captures one path segment as an
        // argument named type. Both schemes must keep that name so the screen reads the same
        // argument whichever link opened it.
        composable(
            Screen.location,
            deepLinks = listOf(
                "safes://location/{type}",
                "safes://web-engage/location/{type}",
            )
        ) {
            // Location, the geofence screens, smart app rule and content report all get the shared
            // scope and bottomNavigationState, so they can drive the bottom navigation owned
            // outside this graph.
            locationContent(
                navigateToPayment = navigateToPayment,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
                mainNavController = mainNavController,
                appNavController = appNavController
            )
        }

        composable(
            Screen.safeSearch,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.safeSearch.name
                )
            ),
        ) {
            safeSearchContent(
                navigateToPayment = navigateToPayment,
                appNavController = appNavController,
                mainNavController = mainNavController,
            )
        }

        // Only a WebEngage link reaches this screen, and it must carry a type segment to match.
        composable(
            Screen.safeSearchConfiguration,
            deepLinks = listOf(
                "safes://web-engage/safe_search_configuration/{type}",
            )
        ) {
            safeSearchConfigurationContent(
                mainNavController = mainNavController,
                navigateToPayment = navigateToPayment,
                appNavController = appNavController,
            )
        }
        composable(
            Screen.safeSearchActivityReport,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.safeSearchActivityReport.name
                )
            ),
        ) {
            safeSearchActivityReportContent(
                appNavController = appNavController,
                mainNavController = mainNavController,
            )
        }
        // The exception screens have no deep links, so they can only be reached by navigating
        // inside this graph.
        composable(Screen.safeSearchAddException) {
            safeSearchAddExceptionContent(
                mainNavController = mainNavController,
            )
        }

        composable(
            Screen.webFilterConfiguration,
            deepLinks = listOf(
                "safes://web-engage/web_filter_configuration/{type}",
            )
        ) {
            webFilterConfigurationContent(
                mainNavController = mainNavController,
                navigateToPayment = navigateToPayment,
                appNavController = appNavController
            )
        }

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
            webActivityContent(
                appNavController = appNavController,
                mainNavController = mainNavController
            )
        }

        composable(Screen.webFilterAddException) {
            webFilterAddExceptionContent(
                mainNavController = mainNavController,
            )
        }

        // This link has no placeholder, so add_geofence opens with no argument taken from the URI.
        composable(
            Screen.addGeofence,
            deepLinks = listOf(
                "safes://web-engage/add_geofence",
            ),
        ) {
            addGeofenceContent(
                mainNavController = mainNavController,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
            )
        }
        // This is the only destination given its own back stack entry, passed on as
        // mainNavBackStackEntry.
        composable(Screen.editGeofence) {
            editGeofenceContent(
                mainNavBackStackEntry = it,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
                mainNavController = mainNavController
            )
        }
        composable(
            Screen.webFilter,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.webFilter.name
                )
            ),

            ) {
            webFilterContent(
                navigateToPayment = navigateToPayment,
                appNavController = appNavController,
                mainNavController = mainNavController,
            )
        }

        composable(Screen.editProfile) {
            editProfileContent(
                mainNavController = mainNavController,
                appNavController = appNavController,
            )
        }


        composable(Screen.crop) {
            cropContent(mainNavController = mainNavController)
        }


        // need_support comes in as a path segment of the WebEngage link.
        composable(
            Screen.profile,
            deepLinks = listOf("safes://web-engage/profile/{need_support}"),

            ) {
            profileContent(
                navigateToPayment = navigateToPayment,
                navigateToRootScreen = finish,
                mainNavController = mainNavController
            )
        }
        composable(Screen.parentSharing) {
            parentSharingContent(mainNavController = mainNavController)
        }
        composable(Screen.notificationSetting) {
            notificationSettingContent(
                navigateToPayment = navigateToPayment,
                mainNavController = mainNavController,
                appNavController = appNavController,
            )
        }

        composable(Screen.addParent) {
            addParentContent(
                navigateToPayment = navigateToPayment,
                mainNavController = mainNavController,
            )
        }
        // need_add_child comes in the same way. This is the only destination given deviceAccess.
        composable(
            Screen.childManagement,
            deepLinks = listOf("safes://web-engage/child_management/{need_add_child}")
        ) {
            childManagementContent(
                mainNavController = mainNavController,
                appNavController = appNavController,
                deviceAccess = deviceAccess,
                navigateToPayment = navigateToPayment
            )
        }

        // The add-device flow screens take only mainNavController, so they move only within this
        // graph.
        composable(Screen.addDevice) {
            addDeviceContent(mainNavController = mainNavController)
        }
        composable(Screen.addNewDeviceByQrCode) {
            addNewDeviceByQrCodeContent(mainNavController = mainNavController)
        }

        composable(Screen.androidAddDevice) {
            androidAddDeviceContent(mainNavController = mainNavController)
        }

        composable(Screen.iOsAddDevice) {
            iOsAddDeviceContent(mainNavController = mainNavController)
        }

        composable(Screen.appleDownloadPreferences) {
            appleDownloadPreferencesContent(mainNavController = mainNavController)
        }

        composable(Screen.installIosFromMacOrWindows) {
            installIosFromMacOrWindowsContent(mainNavController = mainNavController)
        }

        composable(Screen.macOsAddDevice) {
            macOsAddDeviceContent(mainNavController = mainNavController)
        }

        composable(Screen.windowsAddDevice) {
            windowsAddDeviceContent(mainNavController = mainNavController)
        }

        // Security, smart screen, smart app rule and amt are reachable only through WebEngage
        // links built from their route names.
        composable(
            Screen.security,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.security.name
                )
            )
        ) {
            securityContent(
                mainNavController = mainNavController,
                appNavController = appNavController
            )
        }

        composable(Screen.biometricCheckPinCode) {
            biometricCheckPinCodeContent(
                mainNavController = mainNavController
            )
        }

        composable(
            Screen.smartScreen,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.smartScreen.name
                )
            )
        ) {
            smartScreenContent(
                appNavController = appNavController,
                mainNavController = mainNavController
            )
        }

        composable(
            Screen.smartAppRule,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.smartAppRule.name
                )
            )
        ) {
            smartAppRuleContent(
                mainNavController = mainNavController,
                appNavController = appNavController,
                scope = scope,
                bottomNavigationState = bottomNavigationState
            )
        }

        composable(
            Screen.amt,
            deepLinks = listOf(
                NotificationManager.getWebEngageDeepLink(
                    Screen.amt.name
                )
            )
        ) {
            amtContent(mainNavController = mainNavController)
        }

        composable(Screen.AMTAddException) {
            amtAddExceptionContent(mainNavController = mainNavController)
        }
        composable(
            Screen.appMonitoringConfiguration,
            deepLinks = listOf("safes://web-engage/app_monitoring_configuration/{type}")
        ) {
            appMonitoringConfigurationContent(
                mainNavController = mainNavController,
                appNavController = appNavController
            )
        }
        // Content report has no deep link, yet it still gets the bottom navigation state like the
        // other screens that control it.
        composable(Screen.contentReport) {
            contentReportContent(
                mainNavController = mainNavController,
                scope = scope,
                bottomNavigationState = bottomNavigationState,
                appNavController = appNavController
            )
        }

    }
}
