/*
 * Shows a two-tab messages screen for family and school chat channels. FamilySchoolMessagesScreen
 * gathers channels, last messages, a progress flag and messaging permissions from the view model,
 * starts the parent-name sheet check, and hands everything to FamilySchoolMessagesContent inside a
 * scaffold. The content keeps a two-page pager whose current page decides which refresh callback
 * runs: once on first composition and again on each tab tap. Channel taps leave the screen as a
 * channel id through navigateToChatPage, and a new-message button appears only on the family page
 * when permitted.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.MessagingAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFloatingActionButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.chat.R
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.presentation.ui.messages.component.MessagesTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default hiltViewModel() only resolves when the screen is hosted in a Hilt-enabled navigation
 * context.
 */
@Composable
fun FamilySchoolMessagesScreen(
    navigateToNewMessage: () -> Unit,
    navigateToChatPage: (chatChannelId: String) -> Unit,
    onBack: () -> Unit,
    navigateToChooseNameSheet: () -> Unit,
    viewModel: FamilySchoolMessagesViewModel = hiltViewModel(),
) {
    // Each flow starts from an empty list, so the pages render with no channels until the view
    // model emits.
    val familyChannels by viewModel.familyChannels.collectAsState(listOf())
    val schoolChannels by viewModel.schoolChannels.collectAsState(listOf())
    val familyLastMessages by viewModel.familyLastMessages.collectAsState(listOf())
    val schoolLastMessages by viewModel.schoolLastMessages.collectAsState(listOf())

    // Until access arrives, MessagingAccess.default decides whether the new-message button can
    // appear.
    val messagingActionAccess by viewModel.messagingActionsAccess.collectAsState(MessagingAccess.default)

    // Keyed on Unit, so the sheet check runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.shouldBeShownParentNameSheet()
    }

    // Relaunches whenever the view model exposes a different event object; navigation happens only
    // when getContentIfNotHandled returns non-null content, and a null event skips it.
    LaunchedEffect(viewModel.shouldBeShownGetParentNameSheet) {
        viewModel.shouldBeShownGetParentNameSheet?.getContentIfNotHandled()?.let {
            navigateToChooseNameSheet()
        }
    }

    BaseScaffold(
        topBar = { MessagesTopBar(onBack = onBack) },
    ) { snackbarController ->

        StringSnackbarEffect(viewModel.message, ShowErrorSnackbar(snackbarController))

        // All three flags observe the same viewModel.progress LiveData and start as false, so they
        // always hold the same value.
        val familyChannelsLoading by viewModel.progress.observeAsState(false)
        val schoolChannelsLoading by viewModel.progress.observeAsState(false)
        val loading by viewModel.progress.observeAsState(false)
        // Channel clicks are reduced to the channel id before leaving the screen.
        FamilySchoolMessagesContent(
            familyChannels = familyChannels,
            onNewMessageClick = navigateToNewMessage,
            onChannelItemClick = { channel -> navigateToChatPage(channel.id) },
            schoolChannels = schoolChannels,
            familyLastMessages = familyLastMessages,
            schoolLastMessages = schoolLastMessages,
            getFamilyChannelsLoading = familyChannelsLoading,
            getSchoolChannelsLoading = schoolChannelsLoading,
            loading = loading,
            onSchoolClick = RefreshSchoolChannels(viewModel),
            onFamilyClick = RefreshFamilyChannels(viewModel),
            canStartPvChat = messagingActionAccess.startPrivateChat,
            canStartGroupChat = messagingActionAccess.startGroupChat,
        )
    }
}

/**
 * Holds no state of its own apart from the pager and its coroutine scope; every list and flag
 * comes from the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FamilySchoolMessagesContent(
    familyChannels: List<ChatChannel>,
    schoolChannels: List<ChatChannel>,
    onNewMessageClick: () -> Unit,
    onChannelItemClick: (ChatChannel) -> Unit,
    familyLastMessages: List<LastMessage>,
    schoolLastMessages: List<LastMessage>,
    getFamilyChannelsLoading: Boolean,
    getSchoolChannelsLoading: Boolean,
    loading: Boolean,
    onSchoolClick: () -> Unit,
    onFamilyClick: () -> Unit,
    canStartPvChat: Boolean,
    canStartGroupChat: Boolean,
) {
    // Page 1 is the school tab, so the screen opens on school channels and the first load is for
    // school. There are two pages, family and school.
    val pagerState = rememberPagerState(initialPage = 1) { 2 }
    // Reading currentPage here makes this composable recompose on page changes, which re-keys
    // onPageChanged below.
    val currentPage = pagerState.currentPage
    // Rebuilt whenever the page or either callback changes; page 0 maps to the family refresh, any
    // other page to the school refresh.
    val onPageChanged: suspend CoroutineScope.() -> Unit = remember(currentPage, onFamilyClick, onSchoolClick) {
        {
            if (currentPage == 0) onFamilyClick.invoke()
            else onSchoolClick.invoke()
        }
    }

    // Loads the channels of the page shown on first composition
    LaunchedEffect(Unit, onPageChanged)

    // appColors feeds both the pager pages and the button's background color.
    AppColor { appColors ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The column fills the box, so the button below is drawn over the pager at the bottom
            // end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tab order must match pager indices: index 0 is family and index 1 is school,
                // which the refresh branches and the button check rely on.
                val pages = remember {
                    listOf(
                        R.string.family_tab,
                        R.string.school_tab,
                    )
                }
                val coroutineScope = rememberCoroutineScope()
                // Tapping a tab starts the animated scroll and calls the matching refresh straight
                // away, without waiting for the animation; tapping the tab that is already
                // selected refreshes it again.
                BaseTabRow(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp),
                    selectedIndex = pagerState.currentPage,
                    tabData = pages,
                    onClick = { page ->
                        coroutineScope.launch { pagerState.animateScrollToPage(page) }
                        if (page == 0) onFamilyClick() else onSchoolClick()
                    }
                )

                // User swipes are disabled, so the tab row is the only way to change page and the
                // only place refreshes run after the first load.
                HorizontalPager(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 30.dp)
                        .fillMaxSize(),
                    state = pagerState,
                    flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                    userScrollEnabled = false,
                ) {
                    // Both pages call this with the same arguments, including pagerState and both
                    // channel lists, and with no page index.
                    FamilyMessagesPageContent(
                        pagerState = pagerState,
                        familyChannelsLoading = getFamilyChannelsLoading,
                        familyChannels = familyChannels,
                        appColors = appColors,
                        schoolChannelsLoading = getSchoolChannelsLoading,
                        schoolChannels = schoolChannels,
                        familyLastMessages = familyLastMessages,
                        onChannelItemClick = onChannelItemClick,
                        schoolLastMessages = schoolLastMessages,
                    )
                }
            }

            // Example: on the school tab (page 1) the button stays hidden even with both
            // permissions; on the family tab it shows once loading is false and startPrivateChat
            // or startGroupChat is true.
            if (!loading && pagerState.currentPage == 0 && (canStartGroupChat || canStartPvChat)) {
                BaseFloatingActionButton(
                    modifier = Modifier
                        .padding(end = 24.dp, bottom = 40.dp)
                        .align(Alignment.BottomEnd),
                    iconId = R.drawable.ic_new_message,
                    onClick = onNewMessageClick,
                    backgroundColor = appColors.primary,
                )
            }
        }
    }
}
