/*
 * Renders one SMS report as a rounded Compose card with a header row, a title line and a message
 * line. `AppColor` supplies the `Colors` it passes to the two private builders `title` and
 * `message`, which each turn the same `SmsReport` into an `AnnotatedString`. `title` reads a
 * string resource, so it must run inside composition. For alert reports, `message` highlights the
 * alert keyword inside the body; normal reports show the body bold as one piece.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.sms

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
import de.landavel.safes.amt.domain.model.sms.SmsPriority
import de.landavel.safes.amt.domain.model.sms.SmsReport
import de.landavel.safes.amt.domain.model.sms.SmsReportType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import java.util.Locale

@Composable
fun SmsItem(item: SmsReport, onOptionsClick: () -> Unit) {
    AppColor {
        // The padding set before `clip` and `background` acts as an outer margin around the card.
        // The final 12dp padding, set after the background, spaces the content inside the card.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(it.background)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Only alert-priority reports show the category chip, so normal reports start the
                // row with the time.
                if (item.type == SmsPriority.Alert) {
                    SmsCategoryItem(item.category)
                }
                // `weight(1f)` lets the time fill the width the other items leave free, which
                // pushes the options icon to the row's end.
                Text(modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                    text = item.time,
                    color = it.primaryShadow2,
                    style = Type.semiBold.subtitle2,
                    textAlign = TextAlign.Start
                )
                // `indication = null` turns off the ripple on tap. `remember` keeps one
                // interaction source across recompositions.
                BaseIcon(
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onOptionsClick
                    ),
                    iconId = R.drawable.ic_sms_more_options
                )
            }

            Text(modifier = Modifier.padding(top = 12.dp), text = title(it,item), textAlign = TextAlign.Start, style = Type.regular.subtitle2)

            Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                BaseIcon(iconId = R.drawable.ic_home_message)
                Text(modifier = Modifier.padding(start = 8.dp), text = message(it,item), color = it.primaryShadow4, textAlign = TextAlign.Start, style = Type.regular.subtitle2)
            }
        }
    }
}

@Composable
private fun title(colors: Colors,report: SmsReport): AnnotatedString {
    val message = buildAnnotatedString {
        withStyle(SpanStyle(color = colors.onBackground)) {
            append(
                stringResource(
                    when (report.smsType) {
                        SmsReportType.Received -> R.string.amt_received_a_message_from
                        SmsReportType.Sent -> R.string.amt_send_a_message_to
                    }
                ))
            append(" ")
        }
        // This bold span holds the optional name, then the number. A null name is skipped but its
        // following space is still added, so name null and mobile "123" gives " 123 ".
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            report.name?.let { append(it) }
            append(" ")
            append(report.mobile)
            append(" ")
        }
    }
    return message
}

@Composable
private fun message(colors: Colors,report: SmsReport): AnnotatedString {
    val message = buildAnnotatedString {
        when (report.type) {
            SmsPriority.Alert -> {
                // Words containing the alert keyword get the keyword part highlighted
                val keyword = report.keyword.lowercase(Locale.ROOT)
                // Splitting on single spaces yields an empty token for each extra space. Every
                // token gets one space appended, so the original spacing survives, plus one
                // trailing space.
                report.body.split(' ').forEach {
                    val xLow = it.lowercase(Locale.ROOT)

                    when {
                        // The match is case-insensitive because both sides are lowercased. Only
                        // the first occurrence in a word is styled, and any later ones stay in the
                        // plain suffix. For example, keyword "help" and word "HELPme!" give the
                        // prefix "", the highlight "HELP" and the suffix "me!".
                        xLow.contains(keyword) -> {
                            withStyle(SpanStyle(color = colors.onBackground)) {
                                // The indices come from the lowercased copy but are applied to the
                                // original word. `runCatching` drops a segment rather than
                                // throwing if the indices fall outside it.
                                runCatching {
                                    append(it.substring(0, xLow.indexOf(keyword)))
                                }
                            }

                            // The matched part keeps the word's original casing but is drawn bold
                            // in the error colour.
                            withStyle(SpanStyle(color = colors.error, fontWeight = FontWeight.Bold)) {
                                runCatching {
                                    append(it.substring(xLow.indexOf(keyword), xLow.indexOf(keyword) + keyword.length))
                                }
                            }

                            withStyle(SpanStyle(color = colors.onBackground)) {
                                runCatching {
                                    append(it.substring(xLow.indexOf(keyword) + keyword.length, it.length))
                                }
                            }
                        }
                        else -> {
                            withStyle(SpanStyle(color = colors.onBackground)) {
                                append(it)
                            }
                        }
                    }

                    append(" ")
                }
            }

            SmsPriority.Normal -> {
                // Normal reports skip keyword handling and show the whole body bold in the default
                // text colour.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(report.body)
                    append(" ")
                }
            }
        }
    }
    return message
}
