/*
 * Builds the content of a contact options sheet: a Back link, the contact's name and mobile
 * number, then a row of three action items. Tapping any action first calls dismiss and then picks
 * the work by the item's position: open the dialer, open an SMS app, or hand off to toggleBlock.
 * Both the system back press and the Back text close the sheet through dismiss. The block label
 * comes from isBlocked, read once when the action list is first remembered.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.sms

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.amt.presentation.ui.content_report.call_log.component.ActionItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SmsOptionsSheet(
    name: String,
    mobile: String,
    isBlocked: Boolean,
    toggleBlock: () -> Unit,
    dismiss: () -> Unit,
) {
    // The system back press closes the sheet through the same dismiss callback that the Back text
    // uses.
    BackHandler(onBack = dismiss)

    val context = LocalContext.current

    // remember has no keys, so this list is built on first composition and reused on every later
    // recomposition. The block entry's label therefore reflects the value isBlocked had at that
    // moment.
    val actions = remember {
        // Each Pair holds a drawable id first and a string id second. The click handler dispatches
        // by list index (0 call, 1 message, 2 block), so reordering these entries changes which
        // action a tap runs.
        listOf(
            Pair(
                first = R.drawable.ic_amt_call_action,
                second = R.string.amt_call
            ),
            Pair(
                first = R.drawable.ic_amt_message_action,
                second = R.string.amt_message
            ),
            Pair(
                first = R.drawable.ic_amt_block_action,
                second = if (isBlocked) R.string.amt_unblock else R.string.amt_block
            )
        )
    }

    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(appColors.primaryShadow7),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Handle
            SheetHandle()

            // Back button
            val interactionSource = remember { MutableInteractionSource() }
            // With indication set to null the Back text shows no ripple when tapped. The
            // interaction source is remembered so it stays the same across recompositions.
            Text(
                text = stringResource(R.string.back),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                    )
                    .align(Alignment.Start)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = dismiss
                    ),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.medium.caption,
            )

            // Name
            Text(
                text = name,
                modifier = Modifier.padding(top = 4.dp),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Center,
                style = Type.bold.body1,
            )

            // Mobile
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors.background)
                    .padding(all = 12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.amt_mobile),
                    color = appColors.primary,
                    textAlign = TextAlign.Start,
                    style = Type.bold.body1,
                )
                Text(
                    text = mobile,
                    modifier = Modifier.padding(top = 4.dp),
                    color = appColors.info,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.body2,
                )
            }

            // Actions
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors.background)
                    .padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // forEachIndexed supplies the position that the when block uses as the action key.
                // Each item gets weight 1f, so the three items split the row width equally.
                actions.forEachIndexed { index, data ->
                    ActionItem(
                        modifier = Modifier.weight(1f),
                        iconId = data.first,
                        titleId = data.second
                    ) {
                        // dismiss runs before the action, so the sheet closes whether or not the
                        // intent that follows finds an app.
                        dismiss()
                        when (index) {
                            0 -> {
                                // call - 0
                                val callIntent = Intent(Intent.ACTION_DIAL)
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call. For example, a mobile value of 12345 becomes
                                // the URI tel:12345.
                                callIntent.data = Uri.parse("tel:$mobile")
                                context.startActivity(callIntent)
                            }

                            1 -> {
                                // message - 1
                                val uri = Uri.parse("smsto:$mobile")
                                // ACTION_SENDTO with an smsto: URI targets apps that handle SMS
                                // and fills in the recipient from mobile.
                                val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
                                // runCatching drops any exception from startActivity, such as
                                // ActivityNotFoundException when no app handles smsto. In that
                                // case the tap only closes the sheet.
                                runCatching { context.startActivity(smsIntent) }
                            }

                            // Blocking is left to the caller through toggleBlock. The sheet holds
                            // no block state of its own beyond the label it chose at first
                            // composition.
                            2 -> {
                                // block - 2
                                toggleBlock()
                            }
                        }
                    }
                }
            }
        }
    }
}
