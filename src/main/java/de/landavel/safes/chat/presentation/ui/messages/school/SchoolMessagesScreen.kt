/*
 * Shows the school chat channels inside a two-tab pager, where the family tab only fires a
 * navigation callback. SchoolMessagesScreen collects channels, last-message previews and a loading
 * flag from the view model, starts the first fetch, and opens the parent-name sheet when the view
 * model yields that event. SchoolMessagesContent then picks a loading, list or empty state for the
 * school page. Channels and previews arrive as separate lists and are joined per row by channel
 * id.
 */
package de.landavel.safes.chat.presentation.ui.messages.school

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.chat.R
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.presentation.ui.messages.component.ChannelItem
import de.landavel.safes.chat.presentation.ui.messages.component.SchoolNoMessage
import de.landavel.safes.chat.presentation.ui.messages.component.MessagesTopBar
import de.landavel.safes.chat.presentation.ui.messages.school.component.SchoolChannelsTabRow
import kotlinx.coroutines.launch

@Composable
fun SchoolMessagesScreen(
    navigateToChatPage: (String) -> Unit,
    onBack: () -> Unit,
    navigateToChooseNameSheet: () -> Unit,
    navigateToPayment: () -> Unit,
    viewModel: SchoolMessagesViewModel = hiltViewModel()
) {
    // Both flows start from an empty list, so the first frames render before any emission; with no
    // channels and no loading flag, the empty state shows until data arrives.
    val lastMessages by viewModel.lastMessages.collectAsState(initial = listOf())
    val channels by viewModel.channels.collectAsState(initial = listOf())

    // Keyed on Unit, this runs once while the screen stays in composition, not on every
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.shouldBeShownParentNameSheet()
        viewModel.fetchChannelsRecentMessage()
    }

    // The effect restarts whenever the event object changes; navigation happens only when the
    // event is non-null and getContentIfNotHandled returns non-null content.
    LaunchedEffect(key1 = viewModel.shouldBeShownGetParentNameSheet) {
        viewModel.shouldBeShownGetParentNameSheet?.getContentIfNotHandled()?.let {
            navigateToChooseNameSheet()
        }
    }


    BaseScaffold(
        topBar = {
            MessagesTopBar(
                onBack = onBack
            )
        }
    ) {
        // The click passes only the channel id onward, and the progress LiveData starts as false,
        // so no spinner shows before it first emits.
        SchoolMessagesContent(
            schoolChannels = channels,
            schoolLastMessages = lastMessages,
            onChannelItemClick = { navigateToChatPage(it.id) },
            onFamilyClick = navigateToPayment,
            getSchoolChannelsLoading = viewModel.progress.observeAsState(initial = false).value
        )
    }
}

@Composable
private fun SchoolMessagesContent(
    schoolChannels: List<ChatChannel>,
    schoolLastMessages: List<LastMessage>,
    onChannelItemClick: (ChatChannel) -> Unit,
    onFamilyClick: () -> Unit,
    getSchoolChannelsLoading: Boolean,
) {
    AppColor { appColors ->
        Column(modifier = Modifier.fillMaxSize()) {
            // Index 0 is the family tab and index 1 the school tab; the page numbers in the
            // pager's when block rely on this order.
            val tabs = remember { listOf(R.string.family_tab, R.string.school_tab) }
            // Opens on the school page (index 1), with a page count of tabs.size, which is 2.
            val pagerState = rememberPagerState(initialPage = 1) { tabs.size }
            val coroutineScope = rememberCoroutineScope()

            SchoolChannelsTabRow(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                tabData = tabs,
                selectedIndex = pagerState.currentPage,
            ) {
                // Tapping the family tab never moves the pager; it calls onFamilyClick, so page 0
                // is never reached through the tab row.
                if (it == 0){
                    onFamilyClick.invoke()
                } else {
                    // animateScrollToPage suspends, so it runs in a scope tied to this
                    // composition, which cancels it if the content leaves composition.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(it)
                    }
                }
            }

            HorizontalPager(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 30.dp)
                    .background(
                        color = appColors.background,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .fillMaxWidth(), state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
                // Pages change only through the tab row
                userScrollEnabled = false,
            ) { page ->
                when (page) {
                    // Only page 1 has content; page 0 matches no branch and renders nothing.
                    1 -> {
                        when {
                            // Loading is checked first, so the spinner replaces the list even when
                            // channels are already present.
                            getSchoolChannelsLoading -> {
                                BaseLoading()
                            }
                            schoolChannels.isNotEmpty() -> {
                                LazyColumn(
                                    modifier = Modifier
                                        .padding(horizontal = 18.dp)
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .background(
                                            color = appColors.background,
                                            shape = RoundedCornerShape(10.dp)
                                        ),

                                    ) {
                                    // Items are built by index so that each row can get its first
                                    // and last flags and decide whether to draw a divider.
                                    items(schoolChannels.size) {
                                        Column(
                                            modifier = Modifier.fillMaxWidth()
                                        ) {
                                            val channel = schoolChannels[it]
                                            // The preview text and time each come from a separate
                                            // linear search for the first LastMessage whose
                                            // channelId matches. For example, with three channels
                                            // and previews for only two, the third row gets null
                                            // for both.
                                            ChannelItem(
                                                avatar = channel.avatar,
                                                name = channel.name,
                                                lastMessage = schoolLastMessages.find { msg ->
                                                    msg.channelId == channel.id
                                                }?.lastMessage,
                                                unreadMessageCount = channel.unreadMessages,
                                                lastMessageTime = schoolLastMessages.find { msg ->
                                                    msg.channelId == channel.id
                                                }?.time,
                                                isFirstItem = it == 0,
                                                isLastItem = it == schoolChannels.size - 1,
                                                onItemClick = {
                                                    onChannelItemClick(channel)
                                                },
                                                isDeleted = channel.isDeleted,
                                                groupType = channel.type,
                                                isFamily = false
                                            )
                                            // Dividers go only between rows: with three channels,
                                            // they follow indices 0 and 1 but not 2.
                                            if (it != schoolChannels.size - 1) {
                                                Divider(
                                                    modifier = Modifier
                                                        .padding(12.dp)
                                                        .fillMaxWidth()
                                                        .height(1.dp),
                                                    color = appColors.primaryShadow7
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Reached only when loading is false and the channel list is
                                // empty.
                                SchoolNoMessage()
                            }
                        }
                    }
                }
            }
        }
    }
}
