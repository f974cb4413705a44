/*
 * Chooses what an area of the screen shows from two flags: a loading view while loading, a retry
 * panel on error, or the caller's content otherwise. Loading is checked first, so isError has no
 * effect while isLoading is true. The retry panel stacks an image, two centered messages and a
 * tappable row that calls the caller's retry callback, with colors taken from AppColor.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun BaseLoadingRetry(
    isLoading: Boolean,
    isError: Boolean,
    onRetryClick: () -> Unit,
    content: @Composable () -> Unit
) {
    AppColor { _ ->
        when {
            // Checked first, so if both flags are true the loading view is shown rather than the
            // retry panel.
            isLoading -> BaseLoading()
            // Reached only when not loading; onRetryClick goes straight to the tappable reload
            // row.
            isError -> Retry(onRetryClick)
            else -> content()
        }
    }
}

/**
 * Fills the available space and centers its children; the vertical scroll keeps everything
 * reachable when the screen is shorter than the column.
 */
@Composable
private fun Retry(onRetryClick: () -> Unit) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            BaseImage(imageId = R.drawable.image_no_connection)
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                color = appColors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.semiBold.subtitle1,
                text = stringResource(id = R.string.no_internet_title)
            )

            // Uses the bold style, unlike the semi-bold title above it.
            Text(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .padding(horizontal = 12.dp),
                color = appColors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.bold.subtitle1,
                text = stringResource(id = R.string.reload_page)
            )

            // The icon and the label together form one tap target. indication = null turns off the
            // visual press feedback, and remember keeps the same interaction source across
            // recompositions.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onRetryClick
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon uses the same primaryShadow3 tint as the label beside it.
                BaseIcon(iconId = R.drawable.ic_no_connection_reload, tint = appColors.primaryShadow3)

                Text(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    color = appColors.primaryShadow3,
                    style = Type.semiBold.subtitle1,
                    text = stringResource(id = R.string.reload)
                )
            }

        }
    }
}
