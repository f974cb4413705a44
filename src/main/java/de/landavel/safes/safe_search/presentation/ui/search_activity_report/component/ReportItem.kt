/*
 * Renders one search-activity report as a white rounded card. The card has a header row with the
 * report time and, when the search hit a blocked word, a red badge. Below it sits a styled
 * sentence saying what was searched and in which browser, and, when a non-empty link is present, a
 * tappable row that opens it. ReportItem takes every color from the palette that AppColor supplies
 * and passes that palette to the private title builder. title must run during composition because
 * it reads string resources.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.SearchReport

@Composable
fun ReportItem(item: SearchReport) {
    // The URI handler is read here during composition because the click lambda below is not
    // composable and cannot read composition locals itself.
    val uriHandler = LocalUriHandler.current
    // The padding before the background acts as an outer margin, and the padding after it insets
    // the content inside the white card.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 12.dp)
                .background(color = Color.White, shape = RoundedCornerShape(10.dp))
                .padding(all = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 makes the time take all the width the badge leaves free, which pushes
                // the badge to the row's right end.
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.time,
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.subtitle2
                )
                if (item.hadBlockedWord) {
                    Text(
                        modifier = Modifier
                            .background(color = appColors.error, shape = RoundedCornerShape(5.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        text = stringResource(R.string.blocked),
                        color = appColors.background,
                        textAlign = TextAlign.Center,
                        style = Type.bold.overline
                    )
                }
            }
            // No color is passed here, so the colors come from the spans that title builds.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = title(appColors, item),
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2
            )
            // A null or empty link leaves out the whole link row.
            item.cta?.let { cta ->
                if (cta.isNotEmpty()) {
                    // indication is null, so tapping shows no ripple, and runCatching drops any
                    // exception from openUri so that a link no app can open does not crash the
                    // screen.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { runCatching { uriHandler.openUri(cta) } },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BaseIcon(iconId = R.drawable.ic_link, tint = appColors.primaryShadow2)
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = stringResource(R.string.view_search_result),
                            color = appColors.primaryShadow2,
                            textAlign = TextAlign.Start,
                            style = Type.semiBold.caption
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the sentence "searched_for <query> on <browser> ", where each part ends with a space. The
 * query is bold, and only the blocked fragment inside it is colored with the error color.
 */
@Composable
private fun title(colors: Colors, report: SearchReport): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = colors.onBackground)) {
        append(stringResource(R.string.searched_for))
        append(" ")
    }
    if (report.hadBlockedWord) {
        // A report that is flagged as blocked but has an empty blockedWord falls through to a
        // fully bold query with no highlight.
        if (report.blockedWord.isNotEmpty()) {
            // Both sides are lowercased so the match ignores case, while the substrings are cut
            // from the original word so its casing is kept. If an index ends up out of range,
            // runCatching silently drops that piece.
            val blockedWord = report.blockedWord.lowercase()
            // Highlight the blocked part of each word that contains the blocked word
            report.searchContent.split(' ').forEach { text: String ->
                val content = text.lowercase()
                // Example with blockedWord "bad" and the word "Badminton": indexOf gives 0, so ""
                // is bold, "Bad" is red and bold, and "minton" is bold. Only the first occurrence
                // is highlighted, and any later one stays inside the bold tail.
                if (content.contains(blockedWord)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        runCatching { append(text.substring(0, content.indexOf(blockedWord))) }
                    }
                    withStyle(
                        SpanStyle(color = colors.error, fontWeight = FontWeight.Bold)
                    ) { runCatching { append(text.substring(content.indexOf(blockedWord), content.indexOf(blockedWord) + blockedWord.length)) } }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        runCatching { append(text.substring(content.indexOf(blockedWord) + blockedWord.length, text.length)) }
                    }
                } else {
                    withStyle(SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)) { append(text) }
                }
                // Splitting on single spaces means repeated spaces produce empty words, and each
                // of them still gets a trailing space here, including after the last word.
                append(" ")
            }
        } else {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(report.searchContent)
                append(" ")
            }
        }
    } else {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(report.searchContent)
            append(" ")
        }
    }
    // With no browser type, the sentence ends right after the query.
    if (report.browserType.isNotEmpty()) {
        val browser = report.browserType
        withStyle(SpanStyle(color = colors.onBackground)) {
            append(stringResource(R.string.on))
            append(" ")
        }
        withStyle(
            SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)
        ) {
            append(browser)
            append(" ")
        }
    }
}
