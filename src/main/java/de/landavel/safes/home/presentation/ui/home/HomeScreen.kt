/*
 * Builds the parent-facing home screen for the selected child, and opens the Intercom support chat
 * when asked. HomeScreen is the stateful entry point: it gets a HomeViewModel from Hilt, turns its
 * flows into Compose state and reads its plain properties. It then passes everything as values and
 * callbacks to HomeContent, which only picks a layout. Report and messaging taps are routed at tap
 * time, either to the matching report or messages screen or to the payment screen, based on the
 * access flags. launchIntercomSupport needs the parent id that the view model loads when the
 * screen starts; until that id is set, the support button does nothing.
 */
package de.landavel.safes.home.presentation.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.access.domain.model.ActivityReportAccess
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.chat.domain.model.ChannelAccessType
import de.landavel.safes.child.domain.model.CurrentChildLastBatteryState
import de.landavel.safes.home.presentation.ui.home.component.HomeWithChildAndDevice
import de.landavel.safes.home.presentation.ui.home.component.NoChildPage
import de.landavel.safes.location.domain.model.ChildLocation
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeviceApp

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

/**
 * Stateful home screen. The navigation lambdas are supplied by the caller, and finish is called on
 * the system back press. The view model defaults to the Hilt-scoped instance for the current
 * navigation destination. Each tap handler reads the delegated access states when it runs, so a
 * tap uses the latest collected value rather than the value from the last recomposition.
 */
@Composable
fun HomeScreen(
    navigateToLiveLocation: () -> Unit,
    navigateToSafeSearchActivityReport: () -> Unit,
    navigateToWebFilterActivityReport: () -> Unit,
    navigateToAmtReport: () -> Unit,
    navigateToScreenTimeReport: () -> Unit,
    navigateToPayment: () -> Unit,
    finish: () -> Unit,
    navigateToFamilyMessages: () -> Unit,
    navigateToSchoolMessages: () -> Unit,
    navigateToSchoolFamilyMessages: () -> Unit,

    viewModel: HomeViewModel = hiltViewModel()
) {
    // Keyed on Unit, this runs once when HomeScreen enters composition, not on every
    // recomposition. It loads the parent used for the support chat.
    LaunchedEffect(Unit) {
        viewModel.getParent()
    }

    // Back on the home screen calls finish, which the caller supplies, instead of popping the
    // navigation stack.
    BackHandler { finish() }

    AppColor {}

    // Until each flow emits, these initial values apply. For example, canAccessMessaging starts as
    // false, so a messages tap before the first emission goes to navigateToPayment. Likewise,
    // access.amt comes from FeatureAccess.default until homeAccess emits.
    val access by viewModel.homeAccess.collectAsState(FeatureAccess.default)
    val activityReportAccess by viewModel.activityReportAccess.collectAsState(ActivityReportAccess.default)
    val canAccessMessaging by viewModel.canAccessMessaging.collectAsState(false)
    val channelAccessType by viewModel.channelAccessType.collectAsState(ChannelAccessType.Forbidden)

    // The swipe-refresh spinner is on while any of these four loads is running. For example, if
    // location has finished but the web report is still loading, this is true. The YouTube
    // report's loading flag is not part of this check.
    val isItLoading =
        viewModel.getChildLocationLoading || viewModel.getWebActivityReportLoading || viewModel.getSearchActivityReportLoading || viewModel.getSmartScreenReportLoading

    // The content receives hasDevice only when the view model reports both a device and a child,
    // so a device without a child still shows the empty page.
    BaseScaffold { snackbarController ->
        HomeContent(
            hasDevice = viewModel.hasDevice && viewModel.hasChild,

            childLocation = viewModel.childLocation,

            avatar = viewModel.childAvatar.collectAsState(null).value,

            name = viewModel.childName.collectAsState("").value,

            onLiveLocationClicked = navigateToLiveLocation,

            blockedSafeSearchProportion = viewModel.blockedSafeSearchProportion,
            nonBlockedSafeSearchProportion = viewModel.nonBlockedSafeSearchProportion,
            blockedWebProportion = viewModel.blockWebProportion,
            nonBlockedWebProportion = viewModel.nonBlockedWebProportion,

            totalSearchCount = viewModel.totalSearchedCount,
            blockedSearchCount = viewModel.blockedSearchCount,
            blockedUrlCount = viewModel.blockedURLCount,
            totalUrlCount = viewModel.totalURLCount,
            safeSearchReportLoading = viewModel.getSearchActivityReportLoading,
            webReportLoading = viewModel.getWebActivityReportLoading,
            onSafeSearchReportClicked = {
                if(activityReportAccess.searchReport)
                    navigateToSafeSearchActivityReport() else navigateToPayment()
            },
            onWebFilterReportClicked = {
                if(activityReportAccess.webReport)
                    navigateToWebFilterActivityReport() else navigateToPayment()
            },

            hasAmtAccess = access.amt,
            youtubeReports = viewModel.youtubeReport,
            gettingYoutubeReportError = viewModel.gettingYoutubeReportError,
            retryGettingYoutubeReport = viewModel::retryGettingYoutubeReport,
            getChildLocationLoading = viewModel.getChildLocationLoading,
            onAppMonitoringReportClicked = navigateToAmtReport,

            smartScreenReport = viewModel.smartScreenReport,
            swipeRefreshIsLoading = isItLoading,
            onRefresh = viewModel::refresh,
            getSmartScreenReportLoading = viewModel.getSmartScreenReportLoading,
            smartScreenMostUsedApps = viewModel.mostUsedApps,
            smartScreenHasOther = viewModel.smartScreenHasOther,
            onAppUsageReportClicked = { },
            onScreenTimeReportClicked = navigateToScreenTimeReport,
            getYoutubeReportLoading = viewModel.getYoutubeReportLoading,
            screenTimeAverage = viewModel.smartScreenReportAvg,
            totalScreenTime = viewModel.totalScreenTime,

            onUpgradeToPremiumClicked = navigateToPayment,
            onSupportClick = {
                val parentId = viewModel.parentId
                if (parentId != null)
                    launchIntercomSupport(
                        parentId,
                        viewModel.email,
                        viewModel.name
                    )
            },

            lastBatteryPercentage = viewModel.lastBatteryState,
            childLastOnline = viewModel.childLastOnline,

            onMessagesClick = {
                viewModel.onMessagingClick()
                when {
                    // viewModel.onMessagingClick() has already run before this check. Without
                    // messaging access, every channel type falls through to the payment screen.
                    canAccessMessaging -> {
                        // The channel type chooses which messages screen opens; each known type
                        // maps to exactly one callback.
                        when(channelAccessType) {
                            ChannelAccessType.School -> {
                                navigateToSchoolMessages()
                            }

                            ChannelAccessType.Family-> {
                                navigateToFamilyMessages()
                            }

                            // A Forbidden channel also leads to payment, even when
                            // canAccessMessaging is true.
                            ChannelAccessType.Forbidden -> {
                               navigateToPayment()
                            }

                            ChannelAccessType.SchoolFamily -> {
                                navigateToSchoolFamilyMessages()
                            }

                            else -> {}
                        }
                    }
                    else -> navigateToPayment()
                }
            },
            messagingAccess = canAccessMessaging,
            hasNewMessage = viewModel.hasNewMessage.collectAsState(false).value,
            chatAnnouncementVisibility = viewModel.chatAnnouncementVisibility.collectAsState(false).value,
            onChatAnnouncementClose = viewModel::setChatAnnouncementVisibility,
            schoolLimited = viewModel.schoolLimited
        )
    }
}

/**
 * Stateless layout that holds no view model and only forwards values. This keeps the access checks
 * in HomeScreen, and lets this function take plain arguments. Some names change on the way down:
 * getSmartScreenReportLoading becomes getReportLoading, and lastBatteryPercentage becomes state.
 */
@Composable
private fun HomeContent(
    hasDevice: Boolean,

    childLocation: ChildLocation?,

    avatar: String?,
    name: String,
    onLiveLocationClicked: () -> Unit,

    blockedSafeSearchProportion: Float,
    nonBlockedSafeSearchProportion: Float,
    blockedWebProportion: Float,
    nonBlockedWebProportion: Float,

    totalSearchCount: Int,
    blockedSearchCount: Int,
    blockedUrlCount: Int,
    totalUrlCount: Int,
    safeSearchReportLoading: Boolean,
    webReportLoading: Boolean,
    onWebFilterReportClicked: () -> Unit,
    onSafeSearchReportClicked: () -> Unit,

    hasAmtAccess: Boolean,
    youtubeReports: List<YoutubeReport>,
    gettingYoutubeReportError: Boolean,
    retryGettingYoutubeReport: () -> Unit,
    onAppMonitoringReportClicked: () -> Unit,
    getChildLocationLoading: Boolean,

    smartScreenReport: List<Pair<String, Float>>,
    swipeRefreshIsLoading: Boolean,
    onRefresh: () -> Unit,
    getSmartScreenReportLoading: Boolean,
    smartScreenMostUsedApps: List<DeviceApp>,
    smartScreenHasOther: Boolean,
    onAppUsageReportClicked: () -> Unit,
    onScreenTimeReportClicked: () -> Unit,
    getYoutubeReportLoading: Boolean,
    screenTimeAverage: String,
    totalScreenTime: Int?,

    onUpgradeToPremiumClicked: () -> Unit,
    onSupportClick: () -> Unit,

    lastBatteryPercentage: CurrentChildLastBatteryState?,
    childLastOnline: String?,

    onMessagesClick: () -> Unit,
    messagingAccess: Boolean,
    hasNewMessage: Boolean,

    chatAnnouncementVisibility: Boolean,
    onChatAnnouncementClose: () -> Unit,
    schoolLimited: Boolean
) {
    // hasDevice here already combines the device and child checks. When it is true, the full
    // dashboard gets every report, location and messaging value.
    if(hasDevice) {
        HomeWithChildAndDevice(
            location = childLocation,
            childLastOnline = childLastOnline,

            avatar = avatar,
            name = name,
            onLiveLocationClicked = onLiveLocationClicked,
            blockedSafeSearchProportion = blockedSafeSearchProportion,
            nonBlockedSafeSearchProportion = nonBlockedSafeSearchProportion,
            blockedWebProportion = blockedWebProportion,
            nonBlockedWebProportion = nonBlockedWebProportion,

            totalSearchCount = totalSearchCount,
            blockedSearchCount = blockedSearchCount,
            blockedUrlCount = blockedUrlCount,
            totalUrlCount = totalUrlCount,
            safeSearchReportLoading = safeSearchReportLoading,
            webReportLoading = webReportLoading,
            onWebFilterReportClicked = onWebFilterReportClicked,
            onSafeSearchReportClicked = onSafeSearchReportClicked,

            hasAmtAccess = hasAmtAccess,
            youtubeReports = youtubeReports,
            gettingYoutubeReportError = gettingYoutubeReportError,
            retryGettingYoutubeReport = retryGettingYoutubeReport,
            onAppMonitoringReportClicked = onAppMonitoringReportClicked,
            getChildLocationLoading = getChildLocationLoading,

            smartScreenReport = smartScreenReport,
            swipeRefreshIsLoading = swipeRefreshIsLoading,
            onRefresh = onRefresh,
            getReportLoading = getSmartScreenReportLoading,
            smartScreenMostUsedApps = smartScreenMostUsedApps,
            smartScreenHasOther = smartScreenHasOther,
            onAppUsageReportClicked = onAppUsageReportClicked,
            onScreenTimeReportClicked = onScreenTimeReportClicked,
            getYoutubeReportLoading = getYoutubeReportLoading,
            screenTimeAverage = screenTimeAverage,
            totalScreenTime = totalScreenTime,

            onUpgradeToPremiumClicked = onUpgradeToPremiumClicked,
            onSupportClick = onSupportClick,

            state = lastBatteryPercentage,

            onMessagesClick = onMessagesClick,
            messagingAccess = messagingAccess,
            hasNewMessage = hasNewMessage,

            chatAnnouncementVisibility = chatAnnouncementVisibility,
            onChatAnnouncementClose = onChatAnnouncementClose,
            schoolLimited = schoolLimited
        )
    } else {
        // NoChildPage takes no arguments, so all report data and callbacks are ignored when there
        // is no child or device.
        NoChildPage()
    }
}




/**
 * Opens the Intercom messenger as the given user. It ends any existing Intercom session, logs in
 * with userId as the identified user, and only then sets the email and name and shows the
 * messenger. The callback runs asynchronously, so this function returns before the messenger
 * appears.
 */
fun launchIntercomSupport(userId: String, email: String?, name: String?) {
    // The attributes are built up front but applied only after login succeeds, because updateUser
    // acts on the currently logged-in user.
    val attributes = UserAttributes.Builder().withEmail(email).withName(name).build()

    // Start from a clean session before identifying the user
    val client = Intercom.client()
    client.logout()

    // The registration carries only the user id; email and name are sent separately through the
    // attributes.
    val registration = Registration.create()
        .withUserId(userId)

    client.loginIdentifiedUser(registration, object : IntercomStatusCallback {
        // On success, the user's attributes are updated first and the messenger is displayed
        // second, so the conversation opens with the name and email already set.
        override fun onSuccess() {
            Intercom.client().updateUser(attributes)
            Intercom.client().displayMessenger()
        }

        // When login fails, the messenger is not shown and no error reaches the caller or the UI.
        override fun onFailure(intercomError: IntercomError) {

        }
    })
}
