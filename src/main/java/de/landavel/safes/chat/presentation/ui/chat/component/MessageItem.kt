/*
 * Lays out one chat message in a full-width row and hands it to ReceiveItem or SendItem by its
 * type; only sent items get the retry callback, only received ones the channel flag.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageType

@Composable
fun MessageItem(item: Message, onRetryClick: () -> Unit, isPvChannel: Boolean) {

    Box(modifier = Modifier.fillMaxWidth(),
        contentAlignment = when (item.type) {
            MessageType.Received -> Alignment.CenterStart
            MessageType.Send -> Alignment.CenterEnd
        }) {
        when (item.type) {
            MessageType.Received -> ReceiveItem(item, isPvChannel)

            MessageType.Send -> SendItem(item, onRetryClick)
        }
    }
}
