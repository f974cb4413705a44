/*
 * Renders one watched-video entry of a report as a Compose row and a styled sentence below it. The
 * row holds the video icon, the category chip from `CategoryItem` and the watch time. The sentence
 * comes from `title`, which builds an `AnnotatedString` whose styling depends on the report
 * priority. The colors given by `AppColor` flow into both parts, so they share one palette.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity.amt_report

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import de.landavel.safes.amt.domain.model.YoutubeWatch
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun YoutubeWatchItem(
    item: YoutubeWatch,
) {
    // `appColors` is passed down to `title`, so the sentence uses the same colors as the time
    // text.
    AppColor { appColors ->
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                BaseImage(
                    Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(5.dp)),
                    R.drawable.ic_selected_youtube
                )

                // Both the category and the priority go to the chip, so its look can follow the
                // report's severity as well as its category.
                CategoryItem(item.category, item.type)

                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.time,
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.subtitle2
                )
            }

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = title(appColors, item),
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2
            )
        }
    }
}

/**
 * Builds the sentence as the watched label, then the video title styled by priority, then an
 * optional channel part. Each piece ends with a space, so the result has a trailing space. For
 * priorities other than Alert and Critical, no video title is added.
 */
@Composable
private fun title(colors: Colors, watch: YoutubeWatch): AnnotatedString = buildAnnotatedString {
    withStyle(style = SpanStyle(color = colors.onBackground)) {
        append(stringResource(R.string.watched))
        append(" ")
    }
    when (watch.type) {
        // Alert bolds the whole title but sets no color, so the color comes from the surrounding
        // text style.
        ReportPriority.Alert -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(watch.videoTitle)
            append(" ")
        }

        ReportPriority.Critical -> {
            // Both sides are lowercased, so matching ignores case while the original casing is
            // still shown.
            val keyword = watch.keyword.lowercase()

            // Highlight the matched keyword inside each word of the video title
            watch.videoTitle.split(' ').forEach { word ->
                val lowerCaseWord = word.lowercase()

                // Only the first match in each word is split out. For example, keyword "Cat" and
                // word "Bobcats" give a match at index 3. This yields "Bob" in bold, "cat" in the
                // error color, and "s" in bold. An empty keyword matches every word at index 0, so
                // the whole word ends up in the bold suffix.
                if (lowerCaseWord.contains(keyword)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The indices come from the lowercased word but cut the original word. If
                        // lowercasing changed the length, a failing `substring` drops only that
                        // piece instead of crashing.
                        runCatching {
                            append(word.substring(0, lowerCaseWord.indexOf(keyword)))
                        }
                    }

                    withStyle(SpanStyle(color = colors.error, fontWeight = FontWeight.Bold)) {
                        runCatching {
                            append(
                                word.substring(
                                    lowerCaseWord.indexOf(keyword),
                                    lowerCaseWord.indexOf(keyword) + keyword.length
                                )
                            )
                        }
                    }

                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        runCatching {
                            append(
                                word.substring(
                                    lowerCaseWord.indexOf(keyword) + keyword.length,
                                    word.length
                                )
                            )
                        }
                    }
                } else {
                    withStyle(
                        SpanStyle(
                            color = colors.onBackground,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(word)
                    }
                }

                // This restores the spaces removed by `split`, including after the last word.
                append(" ")
            }
        }

        else -> Unit
    }

    val channelTitle = watch.channelTitle
    // The "on" clause is added only when a channel title exists.
    if (channelTitle != null) {
        withStyle(style = SpanStyle(color = colors.onBackground)) {
            append(stringResource(R.string.on))
            append(" ")
        }
        withStyle(style = SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)) {
            append(channelTitle)
            append(" ")
        }
    }
}
