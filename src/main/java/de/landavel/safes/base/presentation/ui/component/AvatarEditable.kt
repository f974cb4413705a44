package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

private val AvatarSize = 96.dp

/**
 * The round avatar of a profile; tapping it calls onAvatarClicked (e.g. to pick a new one). A null
 * avatar shows the empty circle.
 */
@Composable
fun AvatarEditable(
    avatar: String?,
    onAvatarClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppColor { appColors ->
        BaseAsyncImage(
            modifier = modifier
                .size(AvatarSize)
                .clip(CircleShape)
                .background(appColors.primaryShadow7)
                .border(2.dp, appColors.primaryShadow6, CircleShape)
                .clickable(onClick = onAvatarClicked),
            url = avatar.orEmpty()
        )
    }
}
