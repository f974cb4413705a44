/*
 * Draws a tappable column with a 20 dp icon above a centered bold caption title, both taken from
 * resource ids, and calls onItemClicked when it is tapped. Colors come from the AppColor wrapper,
 * which passes its palette into the content lambda.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The caller's modifier is applied before wrapContentSize and clickable, so any size or padding
 * the caller sets shapes the column and its tap area.
 */
@Composable
fun ActionItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    @StringRes titleId: Int,
    onItemClicked: () -> Unit
) {
    // Setting indication to null in clickable below means a press gives no ripple or other visual
    // feedback; only onItemClicked reacts.
    AppColor { appColors ->
        Column(
            modifier = modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = onItemClicked
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is fixed at 20 dp whatever title length or column size it gets.
            BaseIcon(
                modifier = Modifier.size(20.dp),
                iconId = iconId
            )

            // fillMaxWidth with TextAlign.Center centers each line of the title inside the column,
            // and the 6 dp top padding keeps it apart from the icon.
            Text(
                text = stringResource(id = titleId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Center,
                style = Type.bold.caption
            )
        }
    }
}
