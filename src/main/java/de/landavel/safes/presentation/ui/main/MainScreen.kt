/*
 * Builds the signed-in main screen: a nested navigation host for the tab destinations, a bottom
 * navigation bar, and a full-screen overlay for choosing a child or device that replaces the bar
 * while it is open. MainScreen collects access rights, the child list and the paywall flag from a
 * Hilt view model and passes them down to MainContent, which holds no business state of its own.
 * MainContent owns the inner NavHostController, which also drives a modal bottom sheet navigator.
 * Incoming campaign deep links are resolved to inner routes by getDeepLinkDestination. The bar,
 * the tabs and mainGraph all share the same bottom navigation state.
 */
package de.landavel.safes.presentation.ui.main

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import de.landavel.safes.R
import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.DeviceAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.theme.backgroundPrimary
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.presentation.foundation.bottom_nav.SafesBottomNavigationItem
import de.landavel.safes.child.presentation.foundation.bottom_nav.rememberBottomNavigationState
import de.landavel.safes.child.presentation.ui.component.SafesBottomNavigation
import de.landavel.safes.child.presentation.ui.component.rememberSafesBottomNavigationOverlayState
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.SerializableDay
import de.landavel.safes.smart_screen.domain.model.smart_screen.toSerializableDay

/**
 * Stateful entry point that turns view model streams into plain values and callbacks, so
 * MainContent can be driven with fixed values.
 */
@Composable
fun MainScreen(
    appNavController: NavController,
    onAddChildClicked: () -> Unit,
    navigateToPayment: () -> Unit,
    navigateToFamilyChat: () -> Unit,
    navigateToSchoolChat: () -> Unit,
    navigateToSchoolFamilyChat: () -> Unit,
    webEngageDeepLink: String?,
    finish: () -> Unit,
    viewModel: MainScreenViewModel = hiltViewModel()
) {
    // Both access flows start from their default values until the view model emits, so the first
    // frame renders with default access rather than waiting.
    val activityReportAccess by viewModel.activityReportAccess.collectAsState(
        ActivityReportAccess.default
    )
    val featureAccess by viewModel.featureAccess.collectAsState(
        FeatureAccess.default
    )

    val requiredToShowPayment by viewModel.requiredToShowPayment.observeAsState(false)
    // Keyed on the flag, so navigation fires each time it becomes true, not on every
    // recomposition. The initial false never navigates. The paywall counts as shown once opened.
    LaunchedEffect(requiredToShowPayment) {
        if (requiredToShowPayment) {
            viewModel.setPaymentShowed()
            navigateToPayment()
        }
    }

    // Collected without an explicit initial value, so the view model's flow must already hold a
    // current value.
    val childList by viewModel.childList.collectAsState()
    // LiveData gives no value before its first emission, so DeviceAccess.default stands in until
    // then.
    val deviceAccess by viewModel.deviceAccess.observeAsState(DeviceAccess.default)
    // Read as a plain property rather than collected here, so this line creates no subscription of
    // its own.
    val hasNotification = viewModel.hasNotification
    // Device selection is wrapped in a lambda, while notification selection is passed as a method
    // reference; both end up calling into the same view model.
    MainContent(
        appNavController = appNavController,
        childAndDevices = childList,
        onDeviceSelect = { device ->
            viewModel.selectDevice(device)
        },
        deviceAccess = deviceAccess,
        navigateToPayment = navigateToPayment,
        onAddChildClicked = onAddChildClicked,
        reportAccess = activityReportAccess,
        featureAccess = featureAccess,
        hasNotification = hasNotification,
        onNotificationSelect = viewModel::onNotificationSelect,
        navigateToFamilyChat = navigateToFamilyChat,
        navigateToSchoolChat = navigateToSchoolChat,
        navigateToSchoolFamilyChat = navigateToSchoolFamilyChat,
        webEngageDeepLink = webEngageDeepLink,
        finish = finish
    )
}

/**
 * Stateless layout of the main area: the NavHost on top, then either the bottom bar or the device
 * overlay, depending on the overlay state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun MainContent(
    appNavController: NavController,
    childAndDevices: List<ChildAndDevice>,
    onDeviceSelect: (id: ChildAndDeviceId) -> Unit,
    deviceAccess: DeviceAccess,
    navigateToPayment: () -> Unit,
    onAddChildClicked: () -> Unit,
    reportAccess: ActivityReportAccess,
    featureAccess: FeatureAccess,
    hasNotification: Boolean,
    onNotificationSelect: () -> Unit,
    navigateToFamilyChat: () -> Unit,
    navigateToSchoolChat: () -> Unit,
    navigateToSchoolFamilyChat: () -> Unit,
    webEngageDeepLink: String?,
    finish: () -> Unit,
) {
    // Tied to this composable's lifetime and shared by the graph, the toggle button and the
    // overlay, so coroutines they launch are cancelled when MainContent leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val safesBottomNavigationOverlayState = rememberSafesBottomNavigationOverlayState()

    // Animates between 0 dp and 3 dp instead of jumping, so the content behind the overlay blurs
    // in gradually as it opens.
    val blurRadius by animateDpAsState(
        targetValue = if (safesBottomNavigationOverlayState.isClose()) 0.dp else 3.dp
    )

    // With skipHalfExpanded set, the sheet goes straight from hidden to fully expanded and has no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Remembered so that recomposition keeps the same navigator, and therefore the same sheet,
    // instead of building a new one.
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    // Registering the sheet navigator here lets bottom-sheet destinations in mainGraph open in the
    // modal sheet on this same back stack.
    val mainNavController = rememberNavController(bottomSheetNavigator)
    // Read as state so that each navigation recomposes this function; the value is null until the
    // back stack has an entry.
    val currentDestination = mainNavController.currentBackStackEntryAsState().value?.destination

    // Keyed on the link, so it runs once for each distinct non-null value; getting the same link
    // again without a change in between does not navigate a second time.
    LaunchedEffect(webEngageDeepLink) {
        webEngageDeepLink?.let {
            getDeepLinkDestination(it, mainNavController)
        }
    }

    // The four tab routes are listed in the same order as the four items returned by
    // getBottomNavigationItems.
    val bottomNavigationState = rememberBottomNavigationState(
        mainNavController,
        AppScreen.Screen.home.name,
        AppScreen.Screen.features.name,
        AppScreen.Screen.notifications.name,
        AppScreen.Screen.profile.name,
    )
    BaseScaffold {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
        ) {
            // Four constraint references: content, bottom bar, device overlay and dimming
            // background.
            val (
                fragmentContainer,
                bottomNavigationOn,
                overlayBottomNavigation,
                backgroundOverlay
            ) = createRefs()
            NavHost(
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth()
                    .blur(blurRadius)
                    .constrainAs(fragmentContainer) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // Ends the content at the top of the bar; once the bar has animated out
                        // its slot collapses, and animateContentSize smooths the resize.
                        bottom.linkTo(bottomNavigationOn.top)
                        end.linkTo(parent.end)
                        // Makes the height follow the top and bottom links instead of wrapping the
                        // content, so the destination fills exactly the space above the bar.
                        height = Dimension.fillToConstraints
                    },
                navController = mainNavController,
                startDestination = AppScreen.Screen.home.name,
            ) {
                // Gets the same nested controller and tab state as the bar, so navigation inside a
                // tab and tab selection change a single back stack.
                mainGraph(
                    navController = mainNavController,
                    appNavController = appNavController,
                    bottomNavigationState = bottomNavigationState,
                    scope = coroutineScope,
                    deviceAccess = deviceAccess,
                    finish = finish,
                    navigateToPayment = navigateToPayment,
                    featureAccess = featureAccess,
                    reportAccess = reportAccess,
                    navigateToFamilyChat = navigateToFamilyChat,
                    navigateToSchoolChat = navigateToSchoolChat,
                    navigateToSchoolFamilyChat = navigateToSchoolFamilyChat,
                )
            }

            // Its visibility is the exact opposite of the bar's, so it fades in only while the
            // device overlay is open.
            AnimatedVisibility(
                modifier = Modifier
                    .constrainAs(backgroundOverlay) {
                        // The negative margin places the top 20 dp above the parent's top edge;
                        // the overlay layer uses the same offset.
                        top.linkTo(parent.top, margin = (-20).dp)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxSize(),
                visible = !safesBottomNavigationOverlayState.isClose()
            ) {

                // At 90 percent alpha the theme background hides most of the blurred content while
                // letting a little show through.
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    color = MaterialTheme.colors.backgroundPrimary.copy(alpha = 0.90f)
                ) {}
            }

            // Shown only while the overlay state reports closed, which means the bar and the
            // device overlay are never shown together once their animations finish.
            AnimatedVisibility(
                modifier = Modifier
                    .constrainAs(bottomNavigationOn) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                visible = safesBottomNavigationOverlayState.isClose(),
            ) {
                // Bottom padding of 10 dp sits inside the background, so the coloured strip
                // reaches the screen edge while the items are raised above it. On a tab click the
                // shared state is updated first, and then BottomTabSelect handles the routing,
                // using the destination read on the last recomposition.
                SafesBottomNavigation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = SafesColors.backgroundAlways)
                        .padding(bottom = 10.dp),
                    items = getBottomNavigationItems(),
                    state = bottomNavigationState,
                    overlayState = safesBottomNavigationOverlayState,
                    children = childAndDevices,
                    // The centre button opens the child/device overlay (or add-child when there
                    // are no children).
                    onActionButtonClick = OverlayToggleClick(
                        safesBottomNavigationOverlayState,
                        childAndDevices,
                        deviceAccess,
                        appNavController,
                        navigateToPayment,
                        coroutineScope
                    ),
                    onSelectionChanged = { clicked ->
                        bottomNavigationState.select(clicked)
                        BottomTabSelect(onNotificationSelect, currentDestination, mainNavController)(clicked)
                    },
                    hasNotification = hasNotification,
                )
            }


            // Fills the whole layout, top offset included, and is drawn last, so it lies over the
            // blurred content and the dimming background.
            AnimatedVisibility(
                modifier = Modifier
                    .constrainAs(overlayBottomNavigation) {
                        start.linkTo(parent.start)
                        // Uses the same -20 dp top offset as the dimming background, so both
                        // layers start from the same edge.
                        top.linkTo(parent.top, margin = (-20).dp)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                visible = !safesBottomNavigationOverlayState.isClose(),
            ) {
                // It receives this scope so it can close itself.
                OverlayVisibilityContent(
                    safesBottomNavigationOverlayState,
                    childAndDevices,
                    onDeviceSelect,
                    coroutineScope,
                    deviceAccess,
                    appNavController,
                    navigateToPayment
                )(this)

            }
        }
    }

}

/**
 * Converts each Day separately and keeps the input order; an empty list gives an empty list.
 */
fun getSerializableDays(
    days: List<Day>
): List<SerializableDay> = days
    .map { it.toSerializableDay() }
    .toList()



/**
 * Builds a new list on each call; each item pairs a title string with an icon for its unselected
 * state and one for its selected state.
 */
@SuppressLint("NonConstantResourceId")
internal fun getBottomNavigationItems(): List<SafesBottomNavigationItem> {
    return listOf(
        SafesBottomNavigationItem(
            title = R.string.home,
            iconUnselected = R.drawable.ic_nav_home,
            iconSelected = R.drawable.ic_nav_home_selected
        ),
        SafesBottomNavigationItem(
            title = R.string.features,
            iconUnselected = R.drawable.ic_nav_feature,
            iconSelected = R.drawable.ic_nav_feature_selected
        ),
        SafesBottomNavigationItem(
            title = R.string.notification,
            iconUnselected = R.drawable.ic_nav_notification,
            iconSelected = R.drawable.ic_nav_notification_selected
        ),
        SafesBottomNavigationItem(
            title = R.string.profile,
            iconUnselected = R.drawable.ic_nav_profile,
            iconSelected = R.drawable.ic_nav_profile_selected
        )
    )
}

/**
 * Matches the whole string exactly, with no parsing, so a link with extra query text, a trailing
 * slash or different casing matches nothing. An unmatched link falls through the when, which has
 * no else branch, and does nothing.
 */
private fun getDeepLinkDestination(
    deepLink: String,
    mainNavController: NavHostController,
) {
    // Most links go to a screen with no argument. The location, web filter, safe search and app
    // monitoring links pass a string that selects a section of that screen.
    when (deepLink) {
        "safes://web-engage/location/geofence" -> {
            // The same location route is reached with "geofence", "history" or "live", depending
            // on which link arrived.
            mainNavController.navigate(AppScreen.Screen.location, "geofence")
        }

        "safes://web-engage/smart_app_rule" -> {
            mainNavController.navigate(screen = AppScreen.Screen.smartAppRule)
        }

        "safes://web-engage/web_filter_configuration/exceptions" -> {
            mainNavController.navigate(AppScreen.Screen.webFilterConfiguration, "exceptions")
        }

        "safes://web-engage/safe_search_configuration/exceptions" -> {
            mainNavController.navigate(AppScreen.Screen.safeSearchConfiguration, "exceptions")
        }

        "safes://web-engage/web_filter" -> {
            mainNavController.navigate(screen = AppScreen.Screen.webFilter)
        }

        "safes://web-engage/app_monitoring_configuration/exceptions" -> {
            mainNavController.navigate(AppScreen.Screen.appMonitoringConfiguration, "exceptions")
        }

        "safes://web-engage/profile/true" -> {
            // Passes a Boolean argument instead of a section string; the child management link
            // below does the same.
            mainNavController.navigate(AppScreen.Screen.profile, true)
        }

        "safes://web-engage/safe_search_activity_report" -> {
            mainNavController.navigate(screen = AppScreen.Screen.safeSearchActivityReport)
        }

        "safes://web-engage/safe_search" -> {
            mainNavController.navigate(screen = AppScreen.Screen.safeSearch)
        }

        "safes://web-engage/notifications" -> {
            mainNavController.navigate(screen = AppScreen.Screen.notifications)
        }

        "safes://web-engage/amt" -> {
            mainNavController.navigate(screen = AppScreen.Screen.amt)
        }

        "safes://web-engage/web_activity" -> {
            mainNavController.navigate(screen = AppScreen.Screen.webActivity)
        }

        "safes://web-engage/security" -> {
            mainNavController.navigate(screen = AppScreen.Screen.security)
        }

        "safes://web-engage/web_filter_configuration/categories" -> {
            mainNavController.navigate(AppScreen.Screen.webFilterConfiguration, "categories")
        }

        "safes://web-engage/safe_search_configuration/categories" -> {
            mainNavController.navigate(AppScreen.Screen.safeSearchConfiguration, "categories")
        }

        "safes://web-engage/location/history" -> {
            mainNavController.navigate(AppScreen.Screen.location, "history")
        }

        "safes://web-engage/child_management/true" -> {
            mainNavController.navigate(AppScreen.Screen.childManagement, true)
        }

        "safes://web-engage/location/live" -> {
            mainNavController.navigate(AppScreen.Screen.location, "live")
        }

        "safes://web-engage/app_monitoring_configuration/categories" -> {
            mainNavController.navigate(AppScreen.Screen.appMonitoringConfiguration, "categories")
        }

        "safes://web-engage/smart_screen" -> {
            mainNavController.navigate(screen = AppScreen.Screen.smartScreen)
        }

        "safes://web-engage/add_geofence" -> {
            // Opens the add-geofence screen directly, instead of going through the location screen
            // with a section argument as the geofence link above does.
            mainNavController.navigate(screen = AppScreen.Screen.addGeofence)
        }
    }
}

/**
 * Pops the inner back stack, not the app-level one. The Boolean returned by popBackStack is
 * dropped, so callers cannot tell whether anything was popped.
 */
internal fun mainContentOnBack(mainNavController: NavHostController) {
    mainNavController.popBackStack()
}
