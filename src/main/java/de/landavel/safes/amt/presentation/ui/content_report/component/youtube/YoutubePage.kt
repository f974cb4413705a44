/*
 * Renders a child's paged YouTube report list in Compose. YoutubePage reads the paging source's
 * refresh state and passes loading, error and retry handling to BaseLoadingRetry. It then shows
 * either a no-data notice or a clipped lazy list whose rows YoutubeItem draws according to report
 * kind.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.youtube

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed

import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.domain.model.YoutubeComment
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.model.YoutubeSearch
import de.landavel.safes.amt.domain.model.YoutubeWatch
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.no_data.DataNotAvailableReason
import de.landavel.safes.amt.presentation.ui.content_report.no_data.NoDataAvailable
import de.landavel.safes.base.presentation.ui.component.BaseLoadingRetry

/**
 * retryGetYoutubeReport is wired only to the retry control, and selectedMedia supplies just the
 * platform for the empty notice.
 */
@Composable
fun YoutubePage(
    items: LazyPagingItems<YoutubeReport>?,
    retryGetYoutubeReport: () -> Unit,
    selectedMedia: MediaItemData, currentChildName: String
) {
    // A null paging flow draws nothing at all, not even the loading state.
    if (items != null)
        with(items) {
            // Only the source refresh state is checked, so append or prepend loads at the list
            // ends don't switch this view to loading or error.
            BaseLoadingRetry(
                isLoading = loadState.source.refresh == LoadState.Loading,
                isError = loadState.source.refresh is LoadState.Error,
                onRetryClick = retryGetYoutubeReport,
            ) {
                // itemSnapshotList holds only the pages loaded so far; when it is empty, the
                // no-data notice naming the child and platform replaces the list.
                if (items.itemSnapshotList.isEmpty()) {
                    NoDataAvailable(
                        childName = currentChildName,
                        mediaType = MediaType.Youtube,
                        reason = DataNotAvailableReason.NoData,
                        platform = selectedMedia.platform
                    )
                } else {
                    // animateContentSize with a 500 ms tween smooths height changes as the list
                    // content changes.
                    Column(
                        modifier = Modifier.fillMaxWidth().animateContentSize(tween(500)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(12.dp))
                        LazyColumn(
                            Modifier.clip(RoundedCornerShape(10.dp)).fillMaxWidth()
                        ) {
                            // Null entries, such as placeholders not yet loaded, draw nothing, and
                            // reading items by index here is what prompts the paging library to
                            // load further pages.
                            itemsIndexed(items) { _, item ->
                                item?.let { YoutubeItem(item = it) }
                            }
                            // trailing space after the last report
                            item {
                                Spacer(Modifier.height(12.dp))
                            }
                        }
                    }
                }
            }
        }
}

/**
 * One YouTube report entry, drawn by its kind.
 */
@Composable
private fun YoutubeItem(item: YoutubeReport) {
    // Each of the three report kinds maps to its own row composable.
    when (item) {
        is YoutubeComment -> YoutubeCommentItem(item)
        is YoutubeWatch -> YoutubeWatchItem(item)
        is YoutubeSearch -> YoutubeSearchItem(item)
    }
}
