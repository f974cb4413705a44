/*
 * Renders one TikTok report entry as a rounded card whose colors come from the palette that
 * AppColor passes in. TikTokItem stacks four parts vertically: a header row with the avatar,
 * category chips and time, then a styled sentence, then a message row, then a profile row. The
 * sentence comes from description, which reads reportType, fromTo, fromToId and result from the
 * same TikTok. It receives the same palette so its spans match the card.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.tiktok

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
import de.landavel.safes.amt.domain.model.TikTok
import de.landavel.safes.amt.domain.model.TikTokReportType
import de.landavel.safes.amt.presentation.ui.content_report.component.CategoryItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Top padding separates stacked cards, and the inner 12.dp padding is applied after clip and
 * background, so it insets the content inside the colored shape.
 */
@Composable
fun TikTokItem(
    item: TikTok
) = AppColor { colors ->
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(colors.background)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // description calls stringResource, so it must run inside composition, which is why it is
        // called here and not held as a plain value elsewhere.
        val description = description(colors, item)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null avatar becomes an empty url, so the image slot keeps its 24.dp size in the
            // row instead of disappearing.
            BaseAsyncImage(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape),
                url = item.avatar ?: "",
                scale = ContentScale.Crop,
                placeHolderId = R.drawable.ic_set_image
            )
            // map runs only for its side effect: each category emits one CategoryItem with a fixed
            // Critical priority, whatever the item. Null categories emit nothing, and the time
            // then follows the avatar directly.
            item.categories?.map {
                CategoryItem(
                    category = it,
                    type = ReportPriority.Critical
                )
            }
            // The time string is displayed exactly as stored on the item, with no formatting here.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = item.time,
                color = colors.primaryShadow2,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2
            )
        }
        // No color is passed, so spans without their own color, such as the bold name part, take
        // the default text color.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            text = description,
            textAlign = TextAlign.Start,
            style = Type.regular.subtitle2
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BaseIcon(
                iconId = R.drawable.ic_instagram_comment
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = item.message,
                color = colors.primaryShadow4,
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BaseIcon(
                iconId = R.drawable.ic_amt_link
            )
            // The phrase is joined in a fixed order: see text, space, id, space, profile text.
            // Word order therefore does not change with locale.
            val profile = stringResource(
                id = R.string.see
            ) + " " + item.fromToId + " " + stringResource(id = R.string.profile)
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = profile,
                color = colors.primaryShadow2,
                textAlign = TextAlign.Start,
                style = Type.semiBold.caption
            )
        }
    }
}

/**
 * Builds the sentence in segments, each with its own SpanStyle, so only the name and id part is
 * bold.
 */
@Composable
private fun description(
    colors: Colors,
    tok: TikTok
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colors.onBackground
            )
        ) {
            append(
                stringResource(
                    id = R.string.sent_a_direct_message
                )
            )
            append(" ")
        }
        // Received inserts the "from" word and Sent inserts "to". Any other report type adds
        // nothing, so the name follows the opening phrase directly.
        when (tok.reportType) {
            TikTokReportType.Received -> {
                withStyle(
                    style = SpanStyle(
                        color = colors.onBackground
                    )
                ) {
                    append(stringResource(id = R.string.from))
                    append(" ")
                }
            }
            TikTokReportType.Sent -> {
                withStyle(
                    style = SpanStyle(
                        color = colors.onBackground
                    )
                ) {
                    append(
                        stringResource(
                            id = R.string.to
                        )
                    )
                    append(" ")
                }
            }
            else -> {}
        }
        // No space is added between name and id. For example, fromTo "anna" and fromToId "42"
        // produce "anna(42) ".
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(tok.fromTo)
            append("(" + tok.fromToId + ")")
            append(" ")
        }
        // When result is null, the sentence ends after the name and id with a trailing space.
        tok.result?.let {
            withStyle(
                style = SpanStyle(
                    color = colors.onBackground
                )
            ) {
                append(it)
            }
        }
    }
}
