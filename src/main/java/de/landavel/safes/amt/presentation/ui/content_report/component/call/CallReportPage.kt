/*
 * Shows a paged list of call reports for the selected child. Based on the paging source's refresh
 * state, it shows a loading indicator, a retry prompt, an empty-state message or the list itself.
 * Nothing is drawn while items is null. Each row learns whether it is first or last so it can
 * style its edges, and a click passes that row's report back to the caller.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.no_data.DataNotAvailableReason
import de.landavel.safes.amt.presentation.ui.content_report.no_data.NoDataAvailable
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseRetry
import de.landavel.safes.base.presentation.ui.component.BaseVerticalSpacer

@Composable
fun CallReportPage(
    items: LazyPagingItems<CallReport>?,
    selectedMedia: MediaItemData,
    currentChildName: String,
    onItemClick: (CallReport) -> Unit,
) = AppColor { appColors ->
    if (items != null) {
        items.apply {
            // The branches are checked in order, so a refresh in progress shows the loader even
            // when no items are held yet. The empty-state message appears only after a refresh has
            // finished without error.
            when {
                // This reads the paging source's own refresh state rather than the combined load
                // state.
                loadState.source.refresh == LoadState.Loading -> {
                    BaseLoading()
                }

                loadState.source.refresh is LoadState.Error -> {
                    BaseRetry(R.string.retry, {})
                }

                // The snapshot holds the items presented so far, so empty here means the finished
                // refresh produced none.
                itemSnapshotList.isEmpty() -> {
                    NoDataAvailable(
                        childName = currentChildName,
                        mediaType = MediaType.Calls,
                        reason = DataNotAvailableReason.NoData,
                        platform = selectedMedia.platform
                    )
                }

                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth(),
                    ) {
                        // Null entries are placeholders that have not loaded yet, and they are
                        // skipped. With 5 snapshot entries, index 0 is marked first and index 4
                        // last.
                        itemsIndexed(
                            items = this@apply
                        ) { index, callReportItem ->
                            callReportItem?.let { report ->
                                CallReportItem(
                                    item = report,
                                    isLast = index == itemSnapshotList.size - 1,
                                    isFirst = index == 0,
                                    onItemClick = {
                                        onItemClick(report)
                                    }
                                )
                            }
                        }
                        // Adds 32 of bottom space after the last row, inside the scrolling list.
                        item {
                            BaseVerticalSpacer(32)
                        }
                    }
                }
            }
        }
    }
}
