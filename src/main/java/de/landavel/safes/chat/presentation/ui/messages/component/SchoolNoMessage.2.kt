package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * Wraps SchoolNoMessageStored in AppColor and ignores the colours it provides.
 */
@Composable
fun SchoolNoMessage() = AppColor(
    content = {

        SchoolNoMessageStored()
    }
)
