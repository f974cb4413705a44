/*
 * Renders one call-log entry as a full-width column: a row with three caption texts for direction,
 * time and duration, then a 3 dp divider. Each text gets 8 dp padding on every side and reads
 * straight from the CallReport fields, with no formatting done here.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.CallType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * One call of the call log: direction, time and duration. A null item (a paging placeholder)
 * shows "-" for time and duration and is labelled incoming.
 */
@Composable
fun CallLogItem(item: CallReport?) {
    // AppColor supplies the theme colors used below: primary for direction and time, error for
    // duration, and primaryShadow6 for the divider.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The texts sit side by side and are centered vertically; each takes only its own
            // width, so the row's content stays at the start edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only CallType.Outgoing picks the outgoing label; every other call type falls to
                // the incoming text.
                Text(
                    modifier = Modifier.padding(
                        vertical = 8.dp,
                        horizontal = 8.dp
                    ),
                    text = if (item?.callType == CallType.Outgoing)
                        stringResource(id = R.string.outgoing)
                    else
                        stringResource(id = R.string.incoming),
                    style = Type.medium.caption,
                    color = colors.primary,
                    textAlign = TextAlign.Start
                )

                // The time string is shown as given, so any formatting belongs to whoever builds
                // the CallReport.
                Text(
                    modifier = Modifier.padding(
                        vertical = 8.dp,
                        horizontal = 8.dp
                    ),
                    text = item?.time ?: "-",
                    style = Type.medium.caption,
                    color = colors.primary,
                    textAlign = TextAlign.Start
                )

                // Duration is drawn in the error color, which sets it apart from direction and
                // time.
                Text(
                    modifier = Modifier.padding(
                        vertical = 8.dp,
                        horizontal = 8.dp
                    ),
                    text = item?.duration ?: "-",
                    style = Type.medium.caption,
                    color = colors.error,
                    textAlign = TextAlign.Start
                )
            }
            // A divider follows every row, the last one included.
            Divider(
                thickness = 3.dp,
                color = colors.primaryShadow6
            )
        }
    }
}
