/*
 * Renders one report entry as a muted title above its count. Each entry except the first gets a
 * thin vertical divider and a gap before it, so entries placed next to each other in a row appear
 * separated. Colors come from the palette that AppColor passes to its content lambda.
 */
package de.landavel.safes.amt.presentation.ui.amt.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.presentation.ui.ReportItemData
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
internal fun ReportItem(
    modifier: Modifier = Modifier,
    item: ReportItemData,
    isFirst: Boolean
) {
    AppColor { appColors ->
        Row(
            modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The first entry gets no divider, so the group never begins with a line.
            if (!isFirst) {
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = appColors.primaryShadow6
                )

                // The 24dp gap appears only together with the divider, so the first entry starts
                // flush.
                Spacer(Modifier.width(24.dp))
            }
            
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // titleId must be a valid string resource id, since stringResource looks it up.
                Text(
                    text = stringResource(item.titleId),
                    color = appColors.primaryShadow3,
                    textAlign = TextAlign.Start,
                    style = Type.regular.body2,
                )
                // The count is shown as plain digits, for example 7 becomes "7", in medium weight
                // and the primary color so it stands out from the lighter title.
                Text(
                    text = item.count.toString(),
                    color = appColors.primary,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2,
                )
            }
        }
    }
}
