/*
 * Shows a contact's name and mobile number in a sheet, with three action buttons below them: dial,
 * message, and block or unblock. The system back button, the "back" text and every action tap all
 * call dismiss, so the caller decides how the sheet is closed. When an action is tapped, dismiss
 * runs first and then the action is chosen by its position in the actions list. Blocking is
 * handled entirely by the caller: isBlocked only picks the button label, and toggleBlock is called
 * when that button is tapped.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import android.content.ActivityNotFoundException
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
fun ContactOptionsSheet(
    name: String,
    mobile: String,
    isBlocked: Boolean,
    toggleBlock: () -> Unit,
    dismiss: () -> Unit,
) {
    // While the sheet is in composition, the system back press goes to dismiss instead of the
    // host's normal back navigation.
    BackHandler { dismiss() }

    val context = LocalContext.current
    // Because remember has no key, the list is built once and isBlocked is read only at that
    // point; the dispatch below relies on this fixed order of call, message, then block.
    val actions = remember {
        listOf(
            R.drawable.ic_amt_call_action to R.string.amt_call,
            R.drawable.ic_amt_message_action to R.string.amt_message,
            R.drawable.ic_amt_block_action to (if (isBlocked) R.string.amt_unblock else R.string.amt_block),
        )
    }

    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth().background(appColors.primaryShadow7),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHandle()

            // Setting indication to null removes the press ripple, so this text acts as a plain
            // close link with the same effect as a back press.
            Text(
                text = stringResource(R.string.back),
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .align(Alignment.Start)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = dismiss,
                    ),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.medium.caption,
            )

            // The name line is skipped when it holds the literal string "null"
            if (name != "null")
                // The name is centred because the parent Column centres its children horizontally;
                // the "back" text overrides this with its own Start alignment.
                Text(
                    text = name,
                    modifier = Modifier.padding(top = 4.dp),
                    color = appColors.primaryShadow1,
                    textAlign = TextAlign.Center,
                    style = Type.bold.body1,
                )

            // The clip comes before the background so the fill follows the 10dp rounded corners,
            // and the last padding(12.dp) is inside the fill, spacing the text from the card edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors.background)
                    .padding(12.dp),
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

            // Each ActionItem gets weight(1f), so the three actions split the row's width equally,
            // one third each.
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
                actions.forEachIndexed { index, item ->
                    ActionItem(Modifier.weight(1f), item.first, item.second) {
                        // Calling dismiss before the when block means the sheet closes whichever
                        // action follows.
                        dismiss()
                        // Index follows the order of actions: call, message, block toggle
                        when (index) {
                            0 -> {
                                // ACTION_DIAL opens a dialer with the number filled in but does
                                // not place the call; the user still has to press call.
                                context.startActivity(Intent(Intent.ACTION_DIAL).apply {
                                    // The number is inserted into the URI unchanged, so a mobile
                                    // of 0301234567 becomes tel:0301234567.
                                    data = Uri.parse("tel:${mobile}")
                                })
                            }
                            1 -> {
                                // The smsto: scheme with ACTION_SENDTO limits handlers to
                                // messaging apps; with none installed the tap does nothing.
                                try {
                                    context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${mobile}")))
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                            // Only the caller is notified here; the sheet keeps no block state and
                            // closes on this tap.
                            2 -> toggleBlock()
                        }
                    }
                }
            }
        }
    }
}
