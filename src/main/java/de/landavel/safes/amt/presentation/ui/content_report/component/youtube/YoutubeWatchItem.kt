/*
 * Renders one card for a watched-video report entry. The card has a header row with a round
 * avatar, the category badge and the time, then a styled sentence, then an optional tappable link
 * row. YoutubeWatchItem gets its palette from AppColor and passes it to title, which builds an
 * AnnotatedString whose spans depend on item.type. A tap on the link row passes the cta string to
 * the platform URI handler.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.ReportPriority
import de.landavel.safes.amt.domain.model.YoutubeWatch
import de.landavel.safes.amt.presentation.ui.content_report.component.CategoryItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun YoutubeWatchItem(item: YoutubeWatch) {
    // The handler is read here, during composition, because the click lambda below runs outside
    // composition, where CompositionLocals cannot be read.
    val uriHandler = LocalUriHandler.current
    AppColor { colors ->
        Column(
            Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.background)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null avatar is passed on as an empty url, and placeHolderId supplies the child
                // avatar drawable.
                BaseAsyncImage(
                    Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    url = item.avatar ?: "",
                    scale = ContentScale.Crop,
                    placeHolderId = de.landavel.safes.child.R.drawable.ic_child_avatar
                )

                CategoryItem(item.category, item.type)

                Text(
                    text = item.time,
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.subtitle2
                )
            }

            Text(
                text = title(colors, item),
                modifier = Modifier.padding(top = 12.dp),
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2
            )

            // The link row appears only when cta is neither null nor empty.
            item.cta?.let { cta ->
                if (cta.isNotEmpty()) {
                    // With indication set to null, pressing the row shows no ripple or other
                    // visual feedback.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .clickable(
                                interactionSource = MutableInteractionSource(),
                                indication = null
                            ) {
                                uriHandler.openUri(cta)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BaseIcon(iconId = R.drawable.ic_amt_link)

                        Text(
                            text = cta,
                            modifier = Modifier.padding(start = 8.dp),
                            color = colors.primaryShadow2,
                            textAlign = TextAlign.Start,
                            style = Type.semiBold.caption
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun title(colors: Colors, item: YoutubeWatch) =
    buildAnnotatedString {
        withStyle(SpanStyle(color = colors.onBackground)) {
            append(stringResource(id = R.string.watched))
            append(" ")
        }

        // Critical titles get per-word keyword highlighting and Alert titles are bold as a whole.
        // Any other priority adds no title at all, so the prefix runs straight into the channel
        // part.
        when (item.type) {
            ReportPriority.Critical -> {
                // Both the keyword and each word are lowercased, so matching ignores case.
                val keyword = item.keyword.lowercase()
                // The title is split on single spaces, so runs of spaces produce empty words, and
                // each of those still gets a trailing space. A keyword that contains a space can
                // never match a single word.
                item.videoTitle.split(' ').forEach {
                    val currentIdx = it.lowercase()

                    // For keyword "cat" and word "Concatenate", the lowercased word is
                    // "concatenate" and indexOf gives 3. The spans are then bold "Con", red bold
                    // "cat" and bold "enate". Only the first occurrence is coloured, and later
                    // ones stay in the bold tail. An empty keyword matches every word at index 0,
                    // which puts the whole word into the tail.
                    if (currentIdx.contains(keyword)) {
                        // Lowercasing may change the length, so the slicing is guarded
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            runCatching {
                                append(it.substring(0, currentIdx.indexOf(keyword)))
                            }
                        }
                        withStyle(SpanStyle(color = colors.error, fontWeight = FontWeight.Bold)) {
                            runCatching {
                                append(it.substring(currentIdx.indexOf(keyword), currentIdx.indexOf(keyword) + keyword.length))
                            }
                        }
                        // The slices are cut from the original word, so its casing is kept. The
                        // prefix and tail spans set no color, so they use the Text's default
                        // color.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            runCatching {
                                append(it.substring(currentIdx.indexOf(keyword) + keyword.length, it.length))
                            }
                        }
                    } else {
                        // A word without the keyword is bold in onBackground.
                        withStyle(SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)) {
                            append(it)
                        }
                    }

                    // A space follows every word, including the last, so the channel part starts
                    // after a space.
                    append(" ")
                }
            }
            ReportPriority.Alert -> {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(item.videoTitle)
                    append(" ")
                }
            }
            else -> Unit
        }

        // When channelTitle is null, the sentence ends after the title part, which leaves a
        // trailing space.
        item.channelTitle?.let {
            withStyle(SpanStyle(color = colors.onBackground)) {
                append(stringResource(id = R.string.on))
                append(" ")
            }

            withStyle(SpanStyle(color = colors.onBackground, fontWeight = FontWeight.Bold)) {
                append(it)
                append(" ")
            }
        }

    }
