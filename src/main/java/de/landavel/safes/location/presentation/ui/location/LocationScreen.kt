/*
 * Shows a child's location area as three tabs (live location, location history and geofences),
 * with a close button and a tab row above the active panel. LocationScreen reads state and flows
 * from LocationViewModel, turns its messages into snackbars and hands plain values and callbacks
 * down to LocationContent, which picks the panel by the selected tab index. The tab index is
 * shared across three places that must agree: the pageType mapping, the titles list and the when
 * branch in LocationContent (0 live, 1 history, 2 geofence). While the screen is in composition
 * the status bar is hidden. On dispose it is restored, and the bottom navigation is hidden or
 * shown depending on whether the user left through the add or edit geofence flow.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.location.domain.model.Geofence
import de.landavel.safes.location.domain.model.LocationTab
import de.landavel.safes.location.presentation.ui.location.component.LocationTabRow
import de.landavel.safes.location.presentation.ui.location.geofence.GeoFence
import de.landavel.safes.location.presentation.ui.location.live.LiveLocation
import de.landavel.safes.location.presentation.ui.location.location_history.LocationHistory

@Composable
fun LocationScreen(
    hideBottomNav: () -> Unit,
    showBottomNav: () -> Unit,
    navigateToAddGeofence: () -> Unit,
    navigateToEditGeofence: (Geofence) -> Unit,
    navigateToDeleteGeofenceConfirmation: (String) -> Unit,
    navigateToPayment: () -> Unit,
    pageType: String,
    onBack: () -> Unit,
    viewModel: LocationViewModel = hiltViewModel()
) {
    // Keyed on pageType, so this reruns whenever the caller passes a different page. A type that
    // matches none of the three tabs leaves the current selection untouched.
    LaunchedEffect(pageType) {
        val type = LocationTab.getType(pageType)
        when (type) {
            LocationTab.LiveLocation -> viewModel.selectTab(0)
            LocationTab.LocationHistory -> viewModel.selectTab(1)
            LocationTab.Geofence -> viewModel.selectTab(2)
            else -> Unit
        }
    }
    // FeatureAccess.default stands in until the flow emits, so the tab row always gets a value to
    // read its access flags from.
    val accessFeatures by viewModel.featureAccess.collectAsState(FeatureAccess.default)
    // Set to true only by the add and edit geofence callbacks, and read in onDispose. Because it
    // is remembered, it survives recomposition but starts again at false when the screen re-enters
    // composition.
    var isGeofence by remember { mutableStateOf(false) }
    val thisCalendar by viewModel.locationHistory.collectAsState(emptyList())
    // Runs once each time the screen enters composition. It clears the geofence flag and asks the
    // view model to reload its data.
    LaunchedEffect(Unit) {
        isGeofence = false
        viewModel.refresh()
    }
    val statusBarHeightVal =
        WindowInsets.statusBars.asPaddingValues()
    // Recomputed only when the status-bar padding values change, starting from their top padding.
    var statusBarHeight by remember(statusBarHeightVal) {
        mutableStateOf(statusBarHeightVal.calculateTopPadding())
    }
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the status bar stays hidden for as long as this effect lives.
    DisposableEffect(systemUiController) {
        systemUiController.isStatusBarVisible = false
        // Restore the status bar and keep the bottom navigation hidden only while a geofence screen is open
        onDispose {
            systemUiController.isStatusBarVisible = true
            // The delegated state is read when dispose happens, not when the effect was created.
            // For example, tapping add geofence sets isGeofence to true, navigation then removes
            // this screen, and so hideBottomNav runs.
            if (isGeofence) {
                hideBottomNav()
            } else {
                showBottomNav()
            }
        }
    }
    // BaseScaffold supplies the snackbar controller. The three effects map view-model message
    // streams to severities: string messages become errors, live-location messages become
    // successes, and child-not-online messages become warnings.
    BaseScaffold { snackbarController: SnackbarController ->
        StringSnackbarEffect(
            viewModel.message,
            { message -> snackbarController.show(SnackbarType.Error, message = message) }
        )
        IntSnackbarEffect(
            viewModel.liveLocationMessage,
            { message -> snackbarController.show(SnackbarType.Success, message = message) }
        )
        IntSnackbarEffect(
            viewModel.liveLocationChildNotOnlineMessage,
            { message -> snackbarController.show(SnackbarType.Warning, message = message) }
        )
        val activateChildLiveLocation = viewModel::activateChildLiveLocation
        val currentChild = viewModel.currentChild
        val childAvatar = currentChild?.avatar
        val childName = currentChild?.name ?: ""
        val childLocation = viewModel.childLocation
        val geoFenceList = viewModel.childGeofenceList
        val locationLiveLoading = viewModel.liveLocationProgress
        val geoFenceLoading = viewModel.geofenceProgress
        val locationHistoryLoading = viewModel.locationHistoryProgress
        // Shows a fixed error string by resource id instead of a message from the view model.
        val onPermissionDenied: () -> Unit = {
            snackbarController.show(SnackbarType.Error, messageId = R.string.location_permission_denied)
        }
        val onTimeIntervalChanged = viewModel::onTimeIntervalChanged
        val currentChildAndDevice = viewModel.currentChildAndDevice
        val onDateClick = viewModel::onDateClick
        val selectedTabIndex = viewModel.selectedTabIndex
        val onSelectedTabIndexChanged = viewModel::selectTab
        val isSchoolLimited = viewModel.schoolLimited
        val onLocationHistoryIntervalTabClick =
            viewModel::onLocationHistoryIntervalTabClick
        // The view model keeps the selected geofence, while only its title travels to the
        // confirmation sheet.
        val onDeleteGeofenceClick: (Geofence) -> Unit = { geofence ->
            viewModel.selectGeofence(geofence)
            navigateToDeleteGeofenceConfirmation(geofence.title)
        }
        // The flag is set before navigating, so the dispose that follows sees the geofence flow as
        // the reason for leaving.
        val onAddGeofenceClick: () -> Unit = {
            isGeofence = true
            navigateToAddGeofence()
        }
        val onEditGeofenceClick: (Geofence) -> Unit = { geofence ->
            isGeofence = true
            navigateToEditGeofence(geofence)
        }
        // The arguments are positional and must keep LocationContent's parameter order. For
        // example, thisCalendar lands in the locationHistory parameter.
        LocationContent(
            statusBarHeight,
            onPermissionDenied,
            activateChildLiveLocation,
            childAvatar,
            childName,
            childLocation,
            geoFenceList,
            onAddGeofenceClick,
            onEditGeofenceClick,
            locationLiveLoading,
            geoFenceLoading,
            locationHistoryLoading,
            onBack,
            hideBottomNav,
            showBottomNav,
            onDeleteGeofenceClick,
            thisCalendar,
            onTimeIntervalChanged,
            currentChildAndDevice,
            onDateClick,
            navigateToPayment,
            accessFeatures,
            selectedTabIndex,
            onSelectedTabIndexChanged,
            isSchoolLimited,
            onLocationHistoryIntervalTabClick
        )
    }
}

/**
 * Lays out the close button, the tab row and one content panel in a ConstraintLayout. It also
 * toggles the bottom navigation to suit the selected tab.
 */
@Composable
private fun LocationContent(
    statusBarHeight: Dp,
    onPermissionDenied: () -> Unit,
    onActivateChildLiveLocationClicked: () -> Unit,
    childAvatar: String?,
    childName: String,
    childLocation: ChildLocation,
    geoFenceList: List<Geofence>,
    onAddGeofenceClick: () -> Unit,
    onEditGeofenceClick: (Geofence) -> Unit,
    locationLiveLoading: Boolean,
    geoFenceLoading: Boolean,
    locationHistoryLoading: Boolean,
    onBack: () -> Unit,
    hideBottomNav: () -> Unit,
    showBottomNav: () -> Unit,
    onDeleteGeofenceClick: (Geofence) -> Unit,
    locationHistory: List<ChildLocation>,
    onTimeIntervalChanged: (String, String) -> Unit,
    currentChildAndDevice: ChildAndDevice?,
    onDateClick: () -> Unit,
    navigateToPayment: () -> Unit,
    accessFeatures: FeatureAccess,
    selectedTabIndex: Int,
    onSelectedTabIndexChanged: (Int) -> Unit,
    isSchoolLimited: Boolean,
    onLocationHistoryIntervalTabClick: (Int) -> Unit
) {
    // Remembered once. The resource order defines which title belongs to tab index 0, 1 and 2.
    val titles = remember {
        listOf(
            R.string.location_live,
            R.string.location_history,
            R.string.location_geofence
        )
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val (
            crossIcon, tabRow, contentRef) = createRefs()
        // Any index outside 0..2 renders no panel. showBottomNav and hideBottomNav are called
        // directly during composition, so they run again on every recomposition of this block. The
        // history tab hides the bottom navigation, while the live and geofence tabs show it.
        when (selectedTabIndex) {
            0 -> {
                showBottomNav()
                // The panel fills the whole parent from its top edge. The close button and tab row
                // are declared later, so they draw above it.
                LiveLocation(
                    modifier = Modifier.constrainAs(contentRef) {
                        top.linkTo(parent.top, margin = 0.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    onActivateChildLiveLocationClicked,
                    onPermissionDenied,
                    childAvatar,
                    childName,
                    childLocation,
                    geoFenceList,
                    locationLiveLoading,
                    onEditGeofenceClick
                )
            }

            1 -> {
                hideBottomNav()
                // Receives the history list along with callbacks for interval changes, date clicks
                // and interval-tab clicks, which all lead back into the view model.
                LocationHistory(
                    modifier = Modifier.constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    locationHistory,
                    onTimeIntervalChanged,
                    currentChildAndDevice,
                    locationHistoryLoading,
                    onDateClick,
                    onLocationHistoryIntervalTabClick
                )
            }

            2 -> {
                showBottomNav()
                // Gets the same delete callback LocationScreen built, so the view model records
                // the geofence before the confirmation opens.
                GeoFence(
                    modifier = Modifier.constrainAs(contentRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                    geoFenceList,
                    onAddGeofenceClick,
                    onEditGeofenceClick,
                    onDeleteGeofenceClick,
                    geoFenceLoading,
                    isSchoolLimited
                )
            }
        }
        // The clip is applied before clickable, so the ripple stays inside the 10dp rounded
        // corners of the 48dp button.
        Surface(
            modifier = Modifier
                .size(48.dp)
                .constrainAs(crossIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    remember { MutableInteractionSource() },
                    ripple(),
                    onClick = onBack
                ),
            elevation = 0.dp,
            color = Color.White
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // Remembered per crossIcon reference, so the same lambda is reused across recompositions.
        // It places the tab row under the close button at full width.
        val constraintBlock: ConstrainScope.() -> Unit = remember(crossIcon) {
            {
                top.linkTo(crossIcon.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        }
        // Passes the history and geofence access flags, the payment navigation and the
        // school-limit flag along with the titles and selection. How a tab behaves when its flag
        // is off is decided inside LocationTabRow.
        LocationTabRow(
            modifier = Modifier.constrainAs(tabRow, constraintBlock),
            titles, selectedTabIndex,
            onSelectedTabIndexChanged, accessFeatures.locationHistory,
            accessFeatures.geoFence, navigateToPayment, isSchoolLimited
        )
    }
}
