/*
 * Renders one YouTube search report entry as a header row with the YouTube icon, a category item
 * and the time, followed by the search text built by title. title always starts with the localized
 * search label and then styles the query by the item's priority. Alert bolds the whole query.
 * Critical highlights the keyword inside each matching word, and any other priority shows only the
 * label. Colors from AppColor are passed down to title, which must run in composition because it
 * reads string resources.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.ReportPriority
import de.landavel.safes.amt.domain.model.YoutubeSearch
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun YoutubeSearchItem(
    item: YoutubeSearch
) {
    // The colors from this lambda set the time's color and every colored span built by title.
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BaseImage(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    imageId = R.drawable.ic_selected_youtube
                )
                // Receives both the category and the priority type of the search.
                CategoryItem(
                    item.category,
                    item.type
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.time,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.subtitle2,
                    color = colors.primaryShadow2
                )
            }
            // No color is set here, so spans without a color, such as the Alert query and the
            // spaces between words, take this Text's default color.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = title(colors, item),
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2
            )
        }
    }
}

/**
 * Composable only because stringResource needs composition; it returns the AnnotatedString
 * directly.
 */
@Composable
private fun title(colors: Colors, search: YoutubeSearch) = buildAnnotatedString {
    // The label and its trailing space are appended for every priority, including those that add
    // nothing further.
    withStyle(style = SpanStyle(color = colors.onBackground)) {
        append(stringResource(R.string.search))
        append(" ")
    }
    when (search.type) {
        ReportPriority.Alert -> {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(search.query)
                append(" ")
            }
        }

        ReportPriority.Critical -> {
            // Matching ignores case, but the pieces are cut from the original word, so its casing
            // is kept. For example, keyword "Gun" and word "Shotguns" give index 4 and the pieces
            // "Shot", "gun" in the error color, then "s".
            val keyword = search.keyword.lowercase()
            // Each space-separated word is checked on its own, so a keyword that contains a space
            // never matches.
            val values = search.query.split(' ')
            values.forEach {
                val item = it.lowercase()
                // Only the first occurrence within a word is highlighted, because indexOf returns
                // the earliest index.
                if (item.contains(keyword)) {
                    // Text before the keyword, the highlighted keyword, then the rest of the word
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // If substring throws, the exception is caught and that piece is left out,
                        // so the rest still renders.
                        runCatching {
                            append(it.substring(0, item.indexOf(keyword)))
                        }
                    }
                    withStyle(SpanStyle(color = colors.error, fontWeight = FontWeight.Bold)) {
                        runCatching {
                            append(it.substring(item.indexOf(keyword), item.indexOf(keyword) + keyword.length))
                        }
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        runCatching {
                            append(it.substring(item.indexOf(keyword) + keyword.length, it.length))
                        }
                    }
                } else {
                    withStyle(style = SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)) {
                        append(it)
                    }
                }
                // Every word gets a space after it, so the text ends with a trailing space.
                append(" ")
            }
        }

        else -> Unit
    }
}
