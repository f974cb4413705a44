/*
 * Renders one row of the email report settings list, with a title for the report's daily, weekly
 * or monthly type, a premium badge when access to that type is missing, and a switch showing
 * whether the report is active. Access and title are worked out from the item's type, and the
 * switch routes each toggle either to the change callback or to the payment callback. The row
 * keeps no checked state of its own: the switch follows item.active, so the caller must pass an
 * updated item for it to move. While isLoading is true the switch is disabled, and a divider
 * follows every row but the last.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.access.domain.model.NotificationEmailReportAccess
import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.EmailReportConfig
import de.landavel.safes.notification.domain.model.EmailReportType

@Composable
fun EmailReport(
    item: EmailReportConfig,
    access: NotificationEmailReportAccess,
    isLastItem: Boolean,
    onItemCheckChanged: (Boolean) -> Unit,
    requirePayment: () -> Unit,
    isLoading: Boolean
) {
    // Keyed on both item and access, so a new access object recomputes the flag; keyed on item
    // alone, the badge and switch routing would keep the old value. Example: a Weekly item with
    // access.weeklyReport false yields false, so the badge shows and toggles go to requirePayment.
    val hasAccess by remember(item, access) {
        mutableStateOf(
            when (item.type) {
                EmailReportType.Daily -> access.dailyReport
                EmailReportType.Weekly -> access.weeklyReport
                EmailReportType.Monthly -> access.monthlyReport
            }
        )
    }
    // The title depends only on the report type, so only item is a key here.
    val emailReportTitleId by remember(item) {
        mutableStateOf(
            when (item.type) {
                EmailReportType.Daily -> R.string.email_report_daily_title
                EmailReportType.Weekly -> R.string.email_report_weekly_title
                EmailReportType.Monthly -> R.string.email_report_monthly_title
            }
        )
    }

    AppColor { colors: Colors ->
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = emailReportTitleId),
                    modifier = Modifier,
                    color = colors.onBackground,
                    style = Type.bold.subtitle1
                )

                if (!hasAccess) {
                    // The badge is drawn with a horizontal gradient brush on the caption style
                    // rather than a solid text colour.
                    Text(
                        text = stringResource(id = R.string.premium),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = Type.bold.caption.copy(
                            brush = Brush.horizontalGradient(SafesColors.gradientBrushColors)
                        )
                    )
                }

                // The weighted spacer takes all remaining width, pushing the switch to the row's
                // end whether or not the badge is shown.
                Spacer(modifier = Modifier.weight(1f))

                // Without access to this report type, toggling asks for payment instead
                BaseSwitch(
                    checked = item.active,
                    onCheckChanged = {
                        if (hasAccess) {
                            // This only reports the requested state; item.active is not changed
                            // here.
                            onItemCheckChanged(it)
                        } else {
                            requirePayment()
                        }
                    },
                    enabled = !isLoading
                )
            }
            // Skipping the divider after the last row avoids a trailing line under the list.
            if (!isLastItem) {
                Divider(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    color = colors.primaryShadow6,
                    thickness = 1.dp
                )
            }
        }
    }
}
