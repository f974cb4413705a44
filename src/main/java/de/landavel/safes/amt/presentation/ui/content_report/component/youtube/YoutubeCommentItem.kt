/*
 * Renders one YouTube comment item as a rounded card: a header row with the item's avatar,
 * category and time, then a styled title line, the comment text, and an optional link row.
 * YoutubeCommentItem lays out the card and takes its colors from AppColor, passing them to title,
 * which builds an AnnotatedString whose wording and emphasis depend on the item's ReportPriority.
 * For Critical items each word of the video title is checked for the keyword and the matched part
 * is drawn in the error color; for Alert the whole title is bold. Tapping the link row opens the
 * cta URL through the platform URI handler.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.youtube

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.platform.LocalUriHandler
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
import de.landavel.safes.amt.domain.model.YoutubeComment
import de.landavel.safes.amt.presentation.ui.content_report.component.CategoryItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun YoutubeCommentItem(item: YoutubeComment) {
    // Read during composition because CompositionLocals cannot be read from the non-composable
    // onClick lambda below, which only captures this handler.
    val uriHandler = LocalUriHandler.current
    // Modifier order matters: the first paddings sit outside the clip and background and act as
    // margins, while the final padding sits inside the rounded background and spaces the content
    // from its edge.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(color = colors.background)
                .padding(vertical = 12.dp, horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Clipped to a 24 dp circle with Crop scaling, so a source of any aspect ratio
                // fills the round avatar slot without letterboxing.
                BaseAsyncImage(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    url = item.avatar ?: "",
                    scale = ContentScale.Crop,
                    placeHolderId = de.landavel.safes.child.R.drawable.ic_child_avatar
                )

                CategoryItem(item.category, item.type)
                // The time string is shown exactly as stored on the item, with no formatting in
                // this file.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.time,
                    color = colors.primaryShadow2,
                    style = Type.semiBold.subtitle2,
                    textAlign = TextAlign.Start
                )
            }

            // The AnnotatedString carries its own per-span colors and weights; this Text adds only
            // the base regular subtitle2 style.
            Text(
                text = title(colors, item),
                modifier = Modifier.padding(top = 12.dp),
                style = Type.regular.subtitle2,
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                BaseIcon(iconId = R.drawable.ic_youtube_comment)
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.comment,
                    color = colors.primaryShadow4,
                    style = Type.regular.subtitle2,
                    textAlign = TextAlign.Start
                )
            }

            // The link row appears only when cta is non-null and non-empty. With indication set to
            // null, a tap gives no ripple or other press feedback.
            item.cta?.let { url ->
                if (url.isNotEmpty()){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null,
                                onClick = {
                                    uriHandler.openUri(url)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        BaseIcon(iconId = R.drawable.ic_amt_link)
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = url,
                            color = colors.primaryShadow2,
                            style = Type.semiBold.caption,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun title(colors: Colors, item: YoutubeComment): AnnotatedString {
    // Composable only because stringResource needs composition. The result reads as the comment_on
    // text, then the priority-dependent title part, then the optional from/channel part, each
    // piece followed by a space.
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colors.onBackground,
            )
        ) {
            append(stringResource(id = R.string.comment_on))
            append(" ")
        }

        // For any priority other than Critical and Alert, no video title is appended, so the label
        // runs straight into the channel part.
        when (item.type) {
            ReportPriority.Critical -> {
                // Words of the video title containing the keyword get the keyword part highlighted
                val keyword = item.keyword.lowercase()
                // Splitting on single spaces means consecutive spaces yield empty tokens, which
                // match no non-empty keyword and are appended as nothing plus the trailing space,
                // so the original spacing survives.
                item.videoTitle.split(" ").forEach {
                    val title = it.lowercase()
                    // Both sides are lowercased, so the match ignores case while the appended text
                    // keeps the word's original casing.
                    if (title.contains(keyword)) {
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Same index mismatch risk as the highlighted part.
                            kotlin.runCatching {
                                // Prefix before the match. Example: keyword "cat", word
                                // "Concatenate": indexOf gives 3, so "Con" is appended here in
                                // bold.
                                append(
                                    it.substring(
                                        startIndex = 0,
                                        endIndex = title.indexOf(keyword),
                                    )
                                )
                            }
                        }

                        withStyle(
                            SpanStyle(
                                color = colors.error,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            kotlin.runCatching {
                                // Only the first occurrence inside the word is highlighted,
                                // because indexOf returns the earliest match. In the example this
                                // appends substring(3, 6) = "cat" in the error color.
                                append(
                                    it.substring(
                                        startIndex = title.indexOf(keyword),
                                        endIndex = title.indexOf(keyword) + keyword.length
                                    )
                                )
                            }
                        }

                        // The prefix and the matched part are appended above, before this
                        // suffix, so the word keeps its original order.
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // Same index mismatch risk as the highlighted part. The suffix is
                            // dropped if its substring fails.
                            kotlin.runCatching {
                                // Remainder after the match up to the end of the original word; in
                                // the example substring(6, 11) = "enate", in bold.
                                append(
                                    it.substring(
                                        startIndex = title.indexOf(keyword) + keyword.length,
                                        endIndex = it.length
                                    )
                                )
                            }
                        }
                    } else {
                        // Words without the keyword are still bold, but in onBackground instead of
                        // the error color.
                        withStyle(
                            SpanStyle(
                                color = colors.onBackground,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(it)
                        }
                    }

                    // Added after every word, including the last, so the title part ends with
                    // exactly one space before the channel part.
                    append(" ")
                }
            }
            ReportPriority.Alert -> {
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // For Alert the title is appended whole, with no keyword search and no span
                    // color, only bold weight.
                    append(item.videoTitle)
                    append(" ")
                }
            }
            else -> {}
        }

        // A null channelTitle drops the whole tail, including the from label, so the text ends
        // after the title part.
        item.channelTitle?.let {
            withStyle(
                SpanStyle(
                    color = colors.onBackground,
                )
            ) {
                append(stringResource(id = R.string.from))
                append(" ")
            }

            withStyle(
                SpanStyle(
                    color = colors.onBackground,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(it)
                append(" ")
            }
        }
    }
}
