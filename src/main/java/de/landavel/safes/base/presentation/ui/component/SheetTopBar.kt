/*
 * Draws a sheet header: a small rounded drag handle centered above a full-width bar with a
 * centered title and, when a back callback is given, a back-arrow button at the start edge. Colors
 * come from the appColors palette that AppColor hands to its block. The bar uses the given
 * backgroundColor unless it is Color.Unspecified, in which case it falls back to
 * appColors.background.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.theme.Type

private val AppBarHeight = 56.dp

/**
 * Custom top bar for sheets
 */
@Composable
fun SheetTopBar(
    @StringRes titleId: Int,
    backgroundColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null
) {
    // Every color below comes from the appColors palette, except an explicitly passed
    // backgroundColor.
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Add the "slider"
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 4.dp)
                    .size(width = 40.dp, height = 3.dp)
                    .background(
                        color = appColors.primaryShadow4,
                        shape = RoundedCornerShape(2.dp)
                    )
            )

            // Content
            val modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(
                    color = if (backgroundColor == Color.Unspecified) appColors.background else backgroundColor,
                )

            // Center alignment keeps the title centered across the full width whether or not the
            // back button is shown, because the button is pinned to the start edge by its own
            // align.
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                // When onBack is null, no button is drawn. Passing a lambda both shows the arrow
                // and makes that lambda its click handler.
                if (onBack != null) {
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                    ) {
                        BaseIcon(
                            iconId = R.drawable.ic_arrow_back,
                            tint = appColors.primaryShadow1
                        )
                    }
                }

                // The title is resolved from titleId through stringResource, so it follows the
                // current locale. Its color stays onBackground even when a custom backgroundColor
                // is passed.
                Text(
                    text = stringResource(titleId),
                    style = Type.bold.h6,
                    color = appColors.onBackground,
                )
            }
        }
    }
}
