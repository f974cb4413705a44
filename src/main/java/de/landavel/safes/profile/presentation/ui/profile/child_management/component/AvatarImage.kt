/*
 * Draws a fixed-size circular avatar loaded from a URL, showing the child avatar drawable while it
 * loads or if loading fails. When the student flag is set, a small round badge sits over the
 * top-end corner, with its background color taken from the theme colors that AppColor supplies.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon

/**
 * The box uses requiredSize, so it stays 48dp even if the caller's constraints are larger or
 * smaller.
 */
@Composable
fun AvatarImage(modifier: Modifier = Modifier, url: String, student: Boolean) = AppColor { appColor ->
    Box(modifier.requiredSize(48.dp), contentAlignment = Alignment.Center) {
        // matchParentSize fills the 48dp box without taking part in measuring it.
        BaseAsyncImage(
            Modifier
                .matchParentSize()
                .clip(CircleShape),
            url,
            placeHolderId = de.landavel.safes.child.R.drawable.ic_child_avatar,
            errorId = de.landavel.safes.child.R.drawable.ic_child_avatar,
        )
        // Student badge in the top-end corner of the avatar
        if (student) {
            // The offset comes before clip and background, so the circle is drawn at the shifted
            // spot, which reaches 9dp past the right edge. Padding comes last, leaving a 12dp icon
            // (22 − 2·5) inside the ring.
            BaseIcon(
                Modifier
                    .requiredSize(22.dp)
                    .align(Alignment.TopEnd)
                    .offset(9.dp, 4.dp)
                    .clip(CircleShape)
                    .background(appColor.primaryShadow1)
                    .border(1.dp, Color.White, CircleShape)
                    .padding(5.dp), de.landavel.safes.child.R.drawable.ic_student
            )
        }
    }
}
