/*
 * Fills a lazy column with chat content: one leading spacer, then one entry per message in the
 * paging items. Each message is drawn by MessageItem in a centered full-width column and may get a
 * DateItem for its header, decided by comparing it with what getNextItem returns from the current
 * snapshot. Retry clicks are forwarded with their own message, and isPvChannel is passed through
 * unchanged.
 */
package de.landavel.safes.chat.presentation.ui.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.presentation.ui.chat.component.DateItem
import de.landavel.safes.chat.presentation.ui.chat.component.MessageItem

internal class ChatLazyListContent(
        private val chatHistory: LazyPagingItems<Message>,
        private val isChannelDeleted: Boolean,
        private val isPvChannel: Boolean,
        private val onRetryClick: (Message) -> Unit
) : (LazyListScope) -> Unit {

        /**
         * Runs inside the given LazyListScope, so item and itemsIndexed add to the caller's list;
         * the spacer is added first, ahead of every message entry.
         */
        override fun invoke(lazyColumn: LazyListScope) = lazyColumn.run {

                item {
                        // The spacer is 60 dp tall for a deleted channel and 16 dp otherwise.
                        Spacer(
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .height(
                                                height = if (isChannelDeleted) 60.dp
                                                else 16.dp
                                        )
                        )
                }
                itemsIndexed(chatHistory) { index, message ->
                        if (message != null) {
                                Column(modifier = Modifier.fillMaxWidth(),
                                       horizontalAlignment = Alignment.CenterHorizontally) {
                                        // A date header is shown when the next item is this one or has a different header
                                        val nextItem = getNextItem(chatHistory.itemSnapshotList, index)
                                        // The == check uses the message's equals, so a next item
                                        // equal to this message counts as itself and a header is
                                        // drawn.
                                        if (nextItem == message) {
                                                DateItem(date = message.header)
                                                MessageItem(
                                                        item = message,
                                                        onRetryClick = { onRetryClick(message) },
                                                        isPvChannel = isPvChannel
                                                )
                                        } else if (message.header != nextItem?.header) {
                                                // Example: this message has header Y and nextItem
                                                // has header X, so DateItem(Y) goes above the
                                                // message; a null nextItem also lands here when the
                                                // header is non-null.
                                                DateItem(date = message.header)
                                                MessageItem(
                                                        item = message,
                                                        onRetryClick = { onRetryClick(message) },
                                                        isPvChannel = isPvChannel
                                                )
                                        } else {
                                                // The header matches the next item's header, so only
                                                // the message is drawn, with no date row.
                                                MessageItem(
                                                        item = message,
                                                        onRetryClick = { onRetryClick(message) },
                                                        isPvChannel = isPvChannel
                                                )
                                        }
                                }
                        }
                }
        }
}
