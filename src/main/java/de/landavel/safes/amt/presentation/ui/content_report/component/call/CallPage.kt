/*
 * Shows a call section with three pages, Report, Blocked list and Contacts, inside a
 * BaseLoadingRetry that is given the loading and error flags and the retry callback. A custom tab
 * row and a horizontal pager share one pager state. Swiping changes the highlighted tab, and
 * tapping a tab scrolls the pager. Each page gets only the data and callbacks it uses.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.base.presentation.ui.component.BaseLoadingRetry
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import kotlinx.coroutines.launch

/**
 * The pager and snapping types used below are experimental, so they need this opt-in.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun CallPage(
    items: LazyPagingItems<CallReport>?,
    selectedMedia: MediaItemData,
    currentChildName: String,
    blockedContacts: List<BlockedContact>,
    unblockSelectedContact: (item: BlockedContact) -> Unit,
    navigateToCallLogSheet: (item: CallReport) -> Unit,
    contacts: List<Contact>,
    retry: () -> Unit,
    isError: Boolean,
    isLoading: Boolean,
    onContactItemClick: (contact: Contact) -> Unit
) {
    BaseLoadingRetry(
        isLoading,
        isError,
        onRetryClick = retry,
        content = {
            val pagerState = rememberPagerState(initialPage = 0)
            val tabs = remember {
                // Index i here must match branch i of the pager's when block. The tab count also
                // sets the pager's page count.
                listOf(
                    R.string.amt_report,
                    R.string.amt_blocked_list,
                    R.string.amt_contacts
                )
            }
            val coroutineScope = rememberCoroutineScope()

            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .animateContentSize(tween(500))
            ) {
                // The selected index is read from pagerState.currentPage, so the highlight follows
                // swipes as well as taps.
                CustomTabRow(selectedIndex = pagerState.currentPage, tabData = tabs) {
                    // scrollToPage is a suspend function, so the click callback launches it in the
                    // composition-bound scope.
                    coroutineScope.launch {
                        // The tab index is the page number, so this jumps straight to the page
                        // without animating.
                        pagerState.scrollToPage(it)
                    }
                }
            }

            HorizontalPager(
                count = tabs.size,
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState)
            ) { page ->
                when (page) {
                    // items may be null and is passed through unchanged.
                    0 -> CallReportPage(
                        items,
                        selectedMedia,
                        currentChildName,
                        navigateToCallLogSheet
                    )

                    // Unblocking is handed back to the caller through unblockSelectedContact.
                    1 -> BlockedListPage(blockedContacts, unblockSelectedContact)
                    // Taps on a contact go to onContactItemClick.
                    2 -> ContactListPage(contacts, onContactItemClick)
                }
            }
        }
    )
}
