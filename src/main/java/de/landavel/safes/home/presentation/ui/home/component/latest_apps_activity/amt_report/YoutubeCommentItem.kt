/*
 * Shows one YouTube comment entry from a report. A header row holds a round YouTube icon, the
 * category chip and the time, and below it sits a sentence built by title. The sentence is the
 * comment_on text, then the video title styled by the item's priority, then an optional from text
 * with the channel name. For Critical items, the part of each title word that matches the keyword
 * is drawn in the error color. Both functions read string resources, so they can only run during
 * composition.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.amt_report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun YoutubeCommentItem(item: YoutubeComment) {
    // AppColor hands its palette to the lambda, and item.apply lets category, type and time be
    // read directly from the comment.
    AppColor { colors ->
        item.apply {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    BaseImage(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                        imageId = R.drawable.ic_selected_youtube
                    )
                    CategoryItem(category, type)
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = time,
                        color = colors.primaryShadow2,
                        style = Type.semiBold.subtitle2,
                        textAlign = TextAlign.Start
                    )
                }
                // This Text sets no color of its own. The colors come from the spans that title
                // builds.
                Text(
                    modifier = Modifier.padding(top = 12.dp),
                    text = title(colors, item),
                    style = Type.regular.subtitle2,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * This is marked Composable only because stringResource needs composition. It returns a fresh
 * AnnotatedString on each recomposition.
 */
@Composable
private fun title(colors: Colors, item: YoutubeComment): AnnotatedString {
    return buildAnnotatedString {
        withStyle(style = SpanStyle(colors.onBackground)) {
            append(stringResource(R.string.comment_on))
            append(" ")
        }
        // Only Alert and Critical items print the video title. Any other priority goes straight
        // from comment_on to the channel part.
        if (item.type == ReportPriority.Alert) {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(item.videoTitle)
                append(" ")
            }
        } else if (item.type == ReportPriority.Critical) {
            // Words containing the keyword get the matched part highlighted in the error color
            val key = item.keyword.lowercase()
            // The title is split on single spaces. Consecutive spaces give empty words that still
            // get a trailing space, so "a  b" becomes "a", "", "b" and keeps its double space.
            val values = item.videoTitle.split(' ')
            values.onEach {
                val value = it.lowercase()
                // Matching ignores case, but the pieces are cut from the original word, so its
                // casing stays. With key "cat" and word "BobCats", indexOf gives 3, so "Bob" is
                // bold, "Cat" is bold in the error color and "s" is bold. Only the first match in
                // a word is colored.
                if (value.contains(key)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // Each piece is wrapped in runCatching, so a piece whose index from the
                        // lowercased word doesn't fit the original word is left out instead of
                        // throwing.
                        runCatching {
                            it.substring(0, value.indexOf(key)).let {
                                append(it)
                            }
                        }
                    }
                    withStyle(SpanStyle(color = colors.error, fontWeight = FontWeight.Bold)) {
                        runCatching {
                            it.substring(value.indexOf(key), value.indexOf(key) + key.length).let {
                                append(it)
                            }
                        }
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        runCatching {
                            it.substring(value.indexOf(key) + key.length, it.length).let {
                                append(it)
                            }
                        }
                    }
                } else {
                    withStyle(
                        SpanStyle(
                            color = colors.onBackground,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(it)
                    }
                }
                // Every word gets a trailing space, the last one included, which keeps the channel
                // part apart from the title.
                append(" ")
            }
        }
        // The channel part is appended only when channelTitle is not null. Otherwise the sentence
        // ends after the title, or after comment_on.
        item.channelTitle?.let {
            withStyle(SpanStyle(colors.onBackground)) {
                append(stringResource(R.string.from))
                append(" ")
            }
            withStyle(SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)) {
                append(it)
                append(" ")
            }
        }
    }
}
