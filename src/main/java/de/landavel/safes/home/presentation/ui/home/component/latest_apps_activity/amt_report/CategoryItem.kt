/*
 * Draws a small rounded badge holding a category label. The fill colour depends on the report
 * priority: error for Critical and secondary for any other value, with the label drawn in the
 * background colour.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.amt_report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.domain.model.ReportPriority
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
internal fun CategoryItem(category: String, type: ReportPriority) {
    // Modifier order matters. The start padding comes before clip and background, so the 8dp gap
    // stays outside the coloured badge. The final 4dp padding comes after background, so it is
    // inside the badge around the text.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(4.dp))
                .background(
                    if (type == ReportPriority.Critical) {
                        appColors.error
                    } else {
                        // Every ReportPriority other than Critical takes this branch, so adding a
                        // priority gives it the secondary colour unless the condition changes.
                        appColors.secondary
                    },
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The text uses the background colour on either fill, so it looks cut out of the
            // badge.
            Text(
                text = category,
                color = appColors.background,
                textAlign = TextAlign.Center,
                style = Type.semiBold.subtitle2,
            )
        }
    }
}
