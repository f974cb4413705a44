/*
 * Shows a centered no-data label that fills all available space. NoData passes the shared
 * noDataContent lambda to AppColor, which calls it with the palette.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

// Centered "no data" message shown when there is nothing to list
internal val noDataContent: @Composable (Colors) -> Unit = { colors: Colors ->
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The text color is the palette's primaryShadow4 entry, and the style is regular body1.
        Text(
            text = stringResource(R.string.no_data),
            color = colors.primaryShadow4,
            style = Type.regular.body1
        )
    }
}

@Composable
fun NoData() {
    // The stored lambda is passed rather than a new inline one, so each call reuses the same
    // function value.
    AppColor(noDataContent)
}
