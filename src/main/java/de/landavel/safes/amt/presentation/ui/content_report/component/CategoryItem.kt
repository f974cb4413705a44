/*
 * Draws a small rounded label for a report category, with its background tinted by the report's
 * priority. The theme colors come through the AppColor callback, and one Text inside a padded,
 * clipped Box shows the category string.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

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

/**
 * Takes the label text and a ReportPriority; only Critical changes the look, and every other
 * priority gets the same secondary background.
 */
@Composable
fun CategoryItem(category: String, type: ReportPriority) {
    // Modifier order matters here: the 8 dp start gap is applied before the clip, so it stays
    // outside the colored background, while the later 4 dp padding sits inside it around the text.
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
                        appColors.secondary
                    }
                )
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = category,
                color = appColors.background,
                textAlign = TextAlign.Center,
                style = Type.semiBold.subtitle2,
            )
        }
    }
}
