/*
 * Renders one Instagram entry of a content report as a rounded Compose card. InstagramItem stacks
 * four sections: a header row with avatar, category chips and time, then a styled description,
 * then the message beside a comment icon, then a profile link line. The private description
 * function builds the description from string resources and fields of the same item. The AppColor
 * lambda supplies the palette used by both functions.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.instagram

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
import de.landavel.safes.amt.domain.model.Instagram
import de.landavel.safes.amt.domain.model.InstagramAction
import de.landavel.safes.amt.domain.model.ReportPriority
import de.landavel.safes.amt.presentation.ui.content_report.component.CategoryItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The top padding is applied before the clip and background, so the 12 dp gap above the card sits
 * outside the rounded background. The second 12 dp padding is applied after them and sits inside
 * it.
 */
@Composable
fun InstagramItem(
    item: Instagram
) {
    AppColor { appColors ->

        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.background)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // description reads string resources, so it must be called from this composable scope.
            // It is rebuilt with the current colors on each recomposition.
            val description = description(appColors, item)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BaseAsyncImage(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    url = item.avatar ?: "",
                    scale = ContentScale.Crop,
                    placeHolderId = R.drawable.ic_set_image
                )

                // Every chip gets Critical priority, because the priority is fixed here and not
                // taken from the item. A null category list shows no chips.
                item.categories?.forEach {
                    CategoryItem(it, ReportPriority.Critical)
                }

                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.time,
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.subtitle2
                )
            }

            // No color is set here because the description carries its own span colors. The bold
            // name span has no color, so it falls back to the Text's default color.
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
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_instagram_comment
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.message,
                    color = appColors.primaryShadow4,
                    textAlign = TextAlign.Start,
                    style = Type.regular.subtitle2
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_amt_link
                )
                // The text is the "see" resource, then fromToId, then the "profile" resource, each
                // separated by one space. No click handler is attached to this row.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "${stringResource(R.string.see)} ${item.fromToId} ${
                        stringResource(R.string.profile)
                    }",
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.caption
                )
            }
        }
    }
}

/**
 * The sentence is built as ordered spans: the direct-message phrase, an optional preposition, the
 * bold name with its id, and the optional result.
 */
@Composable
private fun description(colors: Colors, instagram: Instagram): AnnotatedString {
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = colors.onBackground)) {
            append("${stringResource(R.string.sent_a_direct_message)} ")
        }

        // Received adds "from" and Sent adds "to". Any other action adds nothing, so the name
        // follows the phrase directly.
        when (instagram.action) {
            InstagramAction.Received ->
                withStyle(style = SpanStyle(color = colors.onBackground)) {
                    append("${stringResource(R.string.from)} ")
                }
            InstagramAction.Sent ->
                withStyle(style = SpanStyle(color = colors.onBackground)) {
                    append("${stringResource(R.string.to)} ")
                }
            else -> {

            }
        }

        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // The name and id are joined with no space between them. For example, fromTo "user"
            // and fromToId "42" give "user(42) " with a trailing space.
            append(instagram.fromTo.plus("(${instagram.fromToId})").plus(" "))
        }

        // A null result adds nothing, so the text ends with the trailing space after the name.
        instagram.result?.let {
            withStyle(style = SpanStyle(color = colors.onBackground)) {
                append(it)
            }
        }
    }
}
