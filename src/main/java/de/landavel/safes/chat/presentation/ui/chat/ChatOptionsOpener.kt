/*
 * Opens the chat option sheet: it hides the keyboard, then reads the channel info and delete
 * permission from Compose State at call time and passes them to the navigation callback.
 */
package de.landavel.safes.chat.presentation.ui.chat

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import de.landavel.safes.chat.domain.model.ChatChannel

internal class ChatOptionsOpener(
        private val keyboardManager: SoftwareKeyboardController?,
        private val navigateToChatOptionSheet: (String, Boolean, Boolean) -> Unit,
        private val channelInfo: State<ChatChannel?>,
        private val canDeleteGroup: State<Boolean>
) : () -> Unit {

        override fun invoke() {
                keyboardManager?.hide()
                // With no channel info loaded, the name falls back to "-" and isDefaultGroup to
                // false.
                val channelName = channelInfo.value?.name ?: "-"
                val isDefaultGroup = channelInfo.value?.isDefaultGroup ?: false
                navigateToChatOptionSheet(channelName, isDefaultGroup, canDeleteGroup.value)
        }

}
