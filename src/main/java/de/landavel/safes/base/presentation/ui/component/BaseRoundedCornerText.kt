/*
 * Renders a string resource as a small caption label in onPrimary text on a rounded, padded
 * background whose colour falls back to the theme primary.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * A label on a rounded background. Color.Unspecified gives the primary colour.
 */
@Composable
fun BaseRoundedCornerText(
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
) {
    // Background comes before padding in the modifier chain, so the 8dp rounded fill covers the
    // 12dp by 4dp padding around the text. The text colour is always onPrimary, even with a custom
    // background.
    AppColor { appColors ->
        Text(
            text = stringResource(textId),
            modifier = modifier
                .background(
                    color = if (backgroundColor == Color.Unspecified) appColors.primary else backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = appColors.onPrimary,
            style = Type.semiBold.caption
        )
    }
}
