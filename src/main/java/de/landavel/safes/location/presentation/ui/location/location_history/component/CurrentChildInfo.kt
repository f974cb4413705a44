/*
 * Draws a one-row header for a child: a round 48 dp avatar on the left, and 8 dp to its right the
 * title above the platform line. AppColor hands its palette to the content lambda, which both
 * texts use for their colors. The caller's modifier is extended with a 12 dp bottom gap and full
 * width.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R

@Composable
fun CurrentChildInfo(
    modifier: Modifier = Modifier,
    avatar: String?,
    title: String,
    platform: String
) {
    // Everything is built inside AppColor's lambda, because appColors exists only in that scope.
    AppColor { appColors ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 12.dp
                )
                .fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // A null avatar becomes an empty string before it reaches BaseAsyncImage. The
                // placeholder and the error image are the same child drawable, so loading and
                // failure show the same icon.
                BaseAsyncImage(
                    url = avatar ?: "",
                    placeHolderId = R.drawable.ic_child_avatar,
                    errorId = R.drawable.ic_child_avatar,
                    modifier = Modifier
                        .requiredSize(48.dp)
                        .clip(CircleShape)
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .wrapContentSize()
            ) {
                // The title is set apart from the platform line by a semi-bold weight and the
                // primaryShadow1 color.
                Text(
                    text = title,
                    color = appColors.primaryShadow1,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.body2
                )
                // The platform line sits 8 dp below the title and uses a medium weight with
                // primaryShadow4.
                Text(
                    text = platform,
                    color = appColors.primaryShadow4,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                )
            }
        }
    }
}
