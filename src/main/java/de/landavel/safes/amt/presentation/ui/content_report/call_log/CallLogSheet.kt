/*
 * Builds the content of a sheet for one contact: a back link, the contact's name and mobile
 * number, a list of call-log entries under a "last 24 hours" heading, and a row of three actions
 * to dial, send a message and block or unblock. When the mobile value arrives, an effect hands it
 * to the view model and asks it to load the log. The paged log is then collected here, and its
 * refresh load state decides whether a retry prompt, a spinner or the list is shown. Each action
 * first closes the sheet and then does its work. Which work it does depends on the action's
 * position in a fixed list.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import androidx.paging.LoadState
import de.landavel.safes.amt.R
import de.landavel.safes.amt.presentation.ui.content_report.call_log.component.ActionItem
import de.landavel.safes.amt.presentation.ui.content_report.call_log.component.CallLogItem
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseRetry
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Both name and mobile may arrive as the literal string "null" when they have no value. dismiss
 * closes the sheet. toggleBlock is left entirely to the caller.
 */
@Composable
fun CallLogSheet(
    name: String,
    mobile: String,
    isBlocked: Boolean,
    dismiss: () -> Unit,
    toggleBlock: () -> Unit,
    viewModel: CallLogViewModel = hiltViewModel()
) {
    // This is computed once each time the sheet enters composition, so the block label shows
    // isBlocked as it was at that moment. The order of the list also fixes the index that the
    // click handler below switches on: 0 dials, 1 messages and 2 toggles the block.
    val actions = remember {
        listOf(
            R.drawable.ic_amt_call_action to R.string.amt_call,
            R.drawable.ic_amt_message_action to R.string.amt_message,
            R.drawable.ic_amt_block_action to if (isBlocked) R.string.amt_unblock else R.string.amt_block
        )
    }

    // The collected items carry both the rows and the loadState that is checked further down.
    val items = viewModel.callLog.collectAsLazyPagingItems()
    val context = LocalContext.current

    // The effect is keyed on mobile, so it runs again whenever mobile changes. The number is
    // assigned before loadCallLog runs so that the load can see it. If mobile is "null", no
    // assignment happens and the view model keeps whatever mobile it already held.
    LaunchedEffect(mobile) {
        // The literal "null" marks a missing value
        if (mobile != "null") viewModel.mobile = mobile
        viewModel.loadCallLog()
    }

    // The handler is always enabled, so the system back gesture closes the sheet instead of doing
    // the default back navigation.
    BackHandler(true, dismiss)

    AppColor { colors ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.primaryShadow7),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHandle()

            // The back link has no ripple because indication is null, and the remembered
            // interaction source survives recomposition.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .align(Alignment.Start)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { dismiss() },
                text = stringResource(id = R.string.back),
                color = colors.primaryShadow1,
                style = Type.medium.caption,
                textAlign = TextAlign.Start
            )

            // The name row is left out entirely when the name is missing. The mobile text below
            // has no such check and is shown exactly as given.
            if (name != "null") {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = name,
                    color = colors.primaryShadow1,
                    style = Type.bold.body1,
                    textAlign = TextAlign.Center
                )
            }

            Column(
                modifier = Modifier
                    .padding(
                        top = 8.dp,
                        start = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.background)
                    .padding(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.amt_mobile),
                    color = colors.primary,
                    style = Type.bold.body1,
                    textAlign = TextAlign.Start
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = mobile,
                    color = colors.info,
                    style = Type.semiBold.body2,
                    textAlign = TextAlign.Start
                )
            }

            // This reads the paging source's own refresh state. An error shows a retry prompt
            // wired to viewModel.retry, and loading shows a spinner. Any other state draws the
            // list, so an empty result shows just the heading.
            when (items.loadState.source.refresh) {
                is LoadState.Error -> BaseRetry(
                    retryMessageId = R.string.retry,
                    onRetryClick = viewModel::retry
                )

                LoadState.Loading -> BaseLoading()

                else -> {
                    Column(
                        modifier = Modifier
                            .padding(
                                top = 8.dp,
                                start = 16.dp,
                                end = 16.dp
                            )
                            .clip(RoundedCornerShape(10.dp))
                            .background(colors.background)
                            .padding(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            modifier = Modifier.padding(bottom = 8.dp),
                            text = stringResource(id = R.string.last_24_hours),
                            color = colors.primary,
                            style = Type.bold.body1,
                            textAlign = TextAlign.Start
                        )
                        // Rows are built lazily as they scroll into view, one CallLogItem per
                        // loaded entry.
                        LazyColumn(
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(colors.background)
                                .fillMaxWidth()
                        ) {
                            // Paging can hand out null items as placeholders. Those rows show "-"
                            // for time and duration and are labelled incoming, because only a
                            // non-null Outgoing type picks the outgoing label.
                            itemsIndexed(items) { _, item ->
                                CallLogItem(item)
                            }
                        }
                    }
                }
            }

            // Each action gets weight 1f, so the three actions share the row's width equally.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.background)
                    .padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                actions.forEachIndexed { index, actionItem ->
                    ActionItem(
                        modifier = Modifier.weight(1f),
                        iconId = actionItem.first,
                        titleId = actionItem.second
                    ) {
                        // The sheet closes before the action runs, so it is already gone whether
                        // or not the action succeeds.
                        dismiss()
                        when (index) {
                            0 -> {
                                // ACTION_DIAL opens a dialer with the number filled in but does
                                // not place the call. For example, a mobile of "12345" becomes
                                // "tel:12345".
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:$mobile")
                                context.startActivity(intent)
                            }

                            1 -> {
                                // The smsto scheme together with ACTION_SENDTO sends the intent to
                                // apps that can write a message to that number. runCatching
                                // swallows any failure, such as no app being able to handle it, so
                                // the tap then only closes the sheet.
                                val smsUri = Uri.parse("smsto:$mobile")
                                val intent = Intent(Intent.ACTION_SENDTO, smsUri)
                                runCatching { context.startActivity(intent) }
                            }

                            // Blocking is delegated to the caller. This label does not update
                            // after the toggle, because the action list was fixed at first
                            // composition.
                            2 -> toggleBlock()
                        }
                    }
                }
            }
        }
    }
}
