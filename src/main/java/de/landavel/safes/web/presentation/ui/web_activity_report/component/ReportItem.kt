/*
 * Renders one web activity report entry as a rounded card. The card has a header row with the
 * entry's time and, when the entry was blocked, a badge. Below it is a styled sentence built by
 * title, and, when a cta link exists, a tappable row that opens that link through the platform URI
 * handler. The palette from AppColor is passed into title, so the blocked flag recolors both the
 * badge and the URL.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.WebReport

@Composable
fun ReportItem(item: WebReport) {
    // Read during composition because a composition local can't be read from the non-composable
    // click lambda further down.
    val handler = LocalUriHandler.current
    // Modifier order matters here. The paddings before clip and background form a margin outside
    // the card. The final 12.dp padding sits inside the colored rounded shape.
    AppColor { colors ->
        Column(
            Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.background)
                .padding(12.dp),
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the time take all leftover width, which pushes the optional
                // badge to the row's end.
                Text(
                    item.time,
                    Modifier.weight(1f),
                    color = colors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.subtitle2,
                )

                // The badge inverts the card colors, drawing background-colored text on an
                // error-colored pill.
                if (item.wasBlocked) {
                    Text(
                        stringResource(R.string.blocked),
                        Modifier
                            .background(colors.error, RoundedCornerShape(5.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = colors.background,
                        textAlign = TextAlign.Center,
                        style = Type.bold.overline,
                    )
                }
            }

            Text(
                title(colors, item),
                Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2,
            )

            // An empty cta string means there is no link, so the whole row is left out.
            if (item.cta.isNotEmpty()) {
                // The row is clickable with indication set to null, so a tap shows no ripple.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .clickable(indication = null, interactionSource = MutableInteractionSource()) {
                            // Any exception thrown by openUri is discarded, so tapping a link that
                            // can't be opened does nothing.
                            runCatching { handler.openUri(item.cta) }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_link,
                        tint = colors.primaryShadow2,
                    )

                    Text(
                        stringResource(R.string.view_search_result),
                        Modifier.padding(start = 8.dp),
                        color = colors.primaryShadow2,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.caption,
                    )
                }
            }
        }
    }
}

/**
 * Marked composable only because stringResource must be called in composition. Every segment ends
 * with a space, so the text keeps a trailing space. For example, url "a.com" and browserType
 * "Chrome" give "<searched_for> a.com <on> Chrome ".
 */
@Composable
private fun title(colors: Colors, report: WebReport): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(colors.onBackground)) {
        append(stringResource(R.string.searched_for))
        append(" ")
    }

    // The URL is bold in both branches, and only its color follows wasBlocked. Error color means
    // blocked and onBackground means allowed.
    if (!report.wasBlocked) {
        withStyle(SpanStyle(colors.onBackground, fontWeight = FontWeight.Bold)) {
            append(report.url)
            append(" ")
        }
    } else if (report.wasBlocked) {
        withStyle(SpanStyle(colors.error, fontWeight = FontWeight.Bold)) {
            append(report.url)
            append(" ")
        }
    }

    // The "on <browser>" part is added only when browserType is non-empty. Otherwise the sentence
    // ends after the URL.
    if (report.browserType.isNotEmpty()) {
        val browserType = report.browserType

        withStyle(SpanStyle(colors.onBackground)) {
            append(stringResource(R.string.on))
            append(" ")
        }

        withStyle(SpanStyle(colors.onBackground, fontWeight = FontWeight.Bold)) {
            append(browserType)
            append(" ")
        }
    }
}
