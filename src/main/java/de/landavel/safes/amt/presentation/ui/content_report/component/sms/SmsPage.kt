/*
 * Shows the SMS report tab from a paged stream of SmsReport entries and renders nothing while the
 * stream is null. The source refresh state drives the loading and error flags given to
 * BaseLoadingRetry, along with the retry callback. Inside it, an empty snapshot shows the no-data
 * notice for the current child and platform. Otherwise it shows a rounded, size-animated list of
 * SmsItem rows.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.sms

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed

import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.domain.model.sms.SmsReport
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.no_data.DataNotAvailableReason
import de.landavel.safes.amt.presentation.ui.content_report.no_data.NoDataAvailable
import de.landavel.safes.base.presentation.ui.component.BaseLoadingRetry

@Composable
fun SmsPage(
    items: LazyPagingItems<SmsReport>?,
    retryGetSmsReport: () -> Unit,
    selectedMedia: MediaItemData,
    currentChildName: String,
    onOptionsClicked: (SmsReport) -> Unit,
) {
    if (items != null) {
        // Only the source refresh state is read, so loading or failing later pages through append
        // or prepend does not change these flags.
        BaseLoadingRetry(items.loadState.source.refresh == LoadState.Loading,
            items.loadState.source.refresh is LoadState.Error,
            retryGetSmsReport
        ) {

            // itemSnapshotList holds only the items loaded so far, so an empty first page leads to
            // the no-data notice rather than an empty list.
            if (items.itemSnapshotList.size == 0)
                NoDataAvailable(
                    childName = currentChildName,
                    mediaType = MediaType.SMS,
                    reason = DataNotAvailableReason.NoData,
                    platform = selectedMedia.platform
                )
            else
                LazyColumn(
                        modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .fillMaxWidth()
                        .animateContentSize(animationSpec = tween(500))
                ) {
                    // Reading items through itemsIndexed lets paging load further pages as rows
                    // appear; a null slot, such as a placeholder not yet loaded, renders nothing.
                    itemsIndexed(items) { _, item ->

                        item?.let { sms ->
                            SmsItem(item = sms, onOptionsClick = { onOptionsClicked(sms) })
                        }
                    }

                    item {}
                    
                }
        }
    }
}
