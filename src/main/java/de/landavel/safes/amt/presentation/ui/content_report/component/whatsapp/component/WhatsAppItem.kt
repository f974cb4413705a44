/*
 * Renders one WhatsApp report entry as a rounded card with a header row (avatar, category chips,
 * time), a styled description line, and then either a list of messages or a single message next to
 * a comment icon. The description is built by the private helper, which must run in a composable
 * context because it reads string resources. The helper gets its colors from the AppColor scope,
 * so it is called inside that block.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.whatsapp.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.ReportPriority
import de.landavel.safes.amt.domain.model.WhatsApp
import de.landavel.safes.amt.domain.model.WhatsAppReportType
import de.landavel.safes.amt.presentation.ui.content_report.component.CategoryItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Which body is shown depends on the report type: SeeForFirstTime lists every message, and any
 * other type shows the single message field.
 */
@Composable
fun WhatsAppItem(item: WhatsApp) {
    AppColor { appColors ->
        val description = description(appColors, item)
        // The first top padding is applied before clip and background, so it spaces cards apart
        // outside the rounded shape. The last 12dp padding comes after the background, so it
        // insets the content inside the card.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.background)
                .padding(12.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null avatar becomes an empty URL, and errorId supplies the drawable used when
                // the image cannot be shown.
                BaseAsyncImage(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    url = item.avatar ?: "",
                    scale = ContentScale.Crop,
                    errorId = R.drawable.ic_set_image,
                )
                // Each category is drawn with Critical priority, whatever the category itself
                // holds. Null categories add no chips.
                item.categories?.forEach { category ->
                    CategoryItem(category = category, type = ReportPriority.Critical)
                }
                // The time comes after the chips, so its position shifts with the number of
                // categories.
                Text(
                    modifier = Modifier.padding(
                        start = 8.dp,
                    ),
                    text = item.time,
                    style = Type.semiBold.subtitle2,
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                )
            }
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = description,
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2,
            )
            // Only SeeForFirstTime shows the message list. This matches the extra phrase that
            // description appends for the same type.
            if (item.reportType == WhatsAppReportType.SeeForFirstTime) {
                // A null messages list renders nothing, leaving the card with only the header and
                // the description.
                item.messages?.forEach { message ->
                    Comment(message)
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // In the non-first-time branch the icon row is always drawn, even when the
                    // message is null.
                    BaseIcon(
                        iconId = R.drawable.ic_instagram_comment,
                    )
                    // A null message is shown as empty text beside the icon.
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = item.message ?: "",
                        style = Type.regular.subtitle2,
                        color = appColors.primaryShadow4,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }
    }
}

/**
 * Builds the sentence, for example "<action> <fromTo> <first-time text>". Only the action uses
 * onBackground, and only fromTo is bold.
 */
@Composable
private fun description(colors: Colors, app: WhatsApp): AnnotatedString = buildAnnotatedString {
    withStyle(
        style = SpanStyle(color = colors.onBackground),
    ) {
        append(stringResource(app.actionNameId))
        // The trailing spaces separate the parts, because append adds no separators of its own.
        append(" ")
    }
    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
        append(app.fromTo)
        append(" ")
    }
    // This phrase is appended outside any withStyle, so it keeps the base text style.
    if (app.reportType == WhatsAppReportType.SeeForFirstTime) {
        append(stringResource(R.string.for_first_time))
    }
}
