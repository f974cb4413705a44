/*
 * Draws a full-width top bar of fixed height with a centered title and an optional back arrow at
 * the start edge. The resource-id overload looks up the text and hands off to the String overload,
 * which takes its colors from the appColors that AppColor passes in.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Used with requiredHeight, so the bar stays 56dp even when the parent offers a different height.
 */
private val AppBarHeight = 56.dp

@Composable
fun BaseTopAppBar(
    title: String,
    backgroundColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null
) {
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .requiredHeight(AppBarHeight)
                .fillMaxWidth()
                .background(
                    if (backgroundColor == Color.Unspecified) {
                        appColors.background
                    } else {
                        backgroundColor
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The back button is only shown when a back handler is given
            if (onBack != null) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_arrow_back,
                        tint = appColors.primary
                    )
                }
            }

            Text(
                text = title,
                color = appColors.primary,
                style = Type.bold.h6
            )
        }
    }
}

@Composable
fun BaseTopAppBar(
    titleId: Int,
    backgroundColor: Color = Color.Unspecified,
    onBack: (() -> Unit)? = null
) {
    BaseTopAppBar(
        title = stringResource(id = titleId),
        backgroundColor = backgroundColor,
        onBack = onBack
    )
}

@Preview
@Composable
private fun BaseAppBarPreview() {
    // Passing an empty lambda makes the preview show the back arrow.
    BaseTopAppBar(
        title = "Title",
        onBack = {}
    )
}
