/*
 * Renders the card for one YouTube search report: a header row with an avatar, a category chip and
 * the time, then the styled search text from title, then an optional tappable link.
 * YoutubeSearchItem gets the palette from AppColor and passes it into title, which chooses the
 * styling by the report's priority. Alert queries appear fully bold. Critical queries are split
 * into words, and the keyword inside each matching word is shown in the error color. The link row
 * hands its text to the platform URI handler when tapped.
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
import de.landavel.safes.amt.domain.model.YoutubeSearch
import de.landavel.safes.amt.presentation.ui.content_report.component.CategoryItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun YoutubeSearchItem(item: YoutubeSearch) {
    // The handler is read here, during composition, because a composition local can't be read
    // inside the non-composable onClick lambda below.
    val uriHandler = LocalUriHandler.current
    AppColor { colors ->
        Column(
            modifier = Modifier.padding(top = 12.dp).padding(horizontal = 16.dp)
                .fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(colors.background)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null avatar is passed on as an empty URL string, not null; errorId names the
                // child avatar drawable for the image component.
                BaseAsyncImage(
                    modifier = Modifier.size(24.dp).clip(CircleShape),
                    url = item.avatar ?: "",
                    scale = ContentScale.Crop,
                    errorId = de.landavel.safes.child.R.drawable.ic_child_avatar,
                )
                CategoryItem(item.category, item.type)
                Text(
                    text = item.time,
                    modifier = Modifier.padding(start = 8.dp),
                    style = Type.semiBold.subtitle2,
                    color = colors.primaryShadow2,
                    textAlign = TextAlign.Start,
                )
            }
            // title is itself composable, because it reads a string resource, so it has to be
            // called here in composition and not from a callback.
            Text(
                text = title(colors, item),
                modifier = Modifier.padding(top = 12.dp),
                style = Type.regular.subtitle2,
                textAlign = TextAlign.Start,
            )

            // The link row appears only when cta is both non-null and non-empty. Tapping it opens
            // the cta text as a URI and shows no press indication.
            item.cta?.let { cta ->
                if (cta.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp).clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = { uriHandler.openUri(cta) },
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        BaseIcon(iconId = R.drawable.ic_amt_link)
                        Text(
                            text = cta,
                            modifier = Modifier.padding(start = 8.dp),
                            style = Type.semiBold.caption,
                            color = colors.primaryShadow2,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the text as the localized search label, then the query styled by search.type. Any
 * priority other than Alert or Critical yields only the label and its space.
 */
@Composable
private fun title(colors: Colors, search: YoutubeSearch): AnnotatedString {
    return buildAnnotatedString {
        // The label keeps the onBackground color; the space after it separates it from the query.
        withStyle(style = SpanStyle(color = colors.onBackground)) {
            append(stringResource(R.string.search))
            append(" ")
        }

        when (search.type) {
            ReportPriority.Alert -> {
                // For Alert, the whole query is bold in the default text color, with a trailing
                // space.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(search.query)
                    append(" ")
                }
            }
            ReportPriority.Critical -> {
                // Matching ignores case, since both the keyword and each word are lowercased.
                // Indices come from the lowercased word but cut the original word, so the output
                // keeps its casing.
                val keyword = search.keyword.lowercase()
                // The split is on single spaces, so runs of spaces give empty words, and each
                // still gets a space appended. An empty keyword matches every word at index 0,
                // which sends the whole word to the last bold span.
                val queryList = search.query.split(' ')
                queryList.forEach { query ->
                    val text = query.lowercase()
                    // Only the first occurrence in a word is colored. For keyword "bad" and word
                    // "Badly": "" in bold, "Bad" in bold error color, then "ly" in bold.
                    if (text.contains(keyword)) {
                        // Text before the keyword, then the highlighted keyword, then the rest
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            // If a substring throws, for example because lowercasing changed the
                            // word's length, runCatching drops that piece silently instead of
                            // failing the composition.
                            runCatching {
                                append(query.substring(0, text.indexOf(keyword)))
                            }
                        }

                        withStyle(
                            style = SpanStyle(
                                color = colors.error,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            runCatching {
                                append(query.substring(text.indexOf(keyword), text.indexOf(keyword) + keyword.length))
                            }
                        }

                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            runCatching {
                                append(query.substring(text.indexOf(keyword) + keyword.length, query.length))
                            }
                        }
                    } else {
                        // Words without the keyword are bold in onBackground, so only the keyword
                        // stands out in color.
                        withStyle(
                            style = SpanStyle(
                                color = colors.onBackground,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append(query)
                        }
                    }
                    // Every word, including the last one, is followed by a space, so a Critical
                    // title always ends with a trailing space.
                    append(" ")
                }
            }
            else -> {}
        }
    }
}
