/*
 * Shows a localized no-data message in a box that fills all the space it is given, coloured with
 * the onBackground colour that AppColor passes to its content lambda.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

/**
 * By default the text sits vertically centred at the start edge, which is the left side in
 * left-to-right layouts.
 */
@Composable
fun NoData(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterStart
) {
    AppColor { colors ->
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = alignment
        ) {
            Text(
                text = stringResource(R.string.no_data),
                color = colors.onBackground,
                style = Type.regular.body1
            )
        }
    }
}
