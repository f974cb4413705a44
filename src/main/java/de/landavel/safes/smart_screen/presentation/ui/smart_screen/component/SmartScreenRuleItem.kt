/*
 * Renders one row of a rule list: a switch showing whether the rule is activated, the rule's name
 * and a schedule summary, a delete icon, a thin vertical separator and an arrow icon, then a
 * horizontal divider unless the row is last. The caller owns all state: it passes loading flags
 * that disable the switch and the icon clicks, and it receives user actions through the callbacks.
 * The summary text comes from getDescription, which uses the first day's times for rules that are
 * not customized.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.RuleState
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule

@Composable
@Suppress("LongParameterList")
fun SmartScreenRuleItem(
    item: SmartScreenRule,
    isLastItem: Boolean,
    onItemCheckChanged: (Boolean) -> Unit,
    onItemDeleteClicked: () -> Unit,
    changeRuleStateLoading: Boolean,
    deleteRuleLoading: Boolean,
    onItemClicked: () -> Unit,
) {
    AppColor { colors ->
        val description = getDescription(item)
        val name = item.name

        // Minimum intrinsic height gives the vertical Divider's fillMaxHeight a bounded height, so
        // the separator matches the tallest child instead of stretching without limit.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The switch is on only when the state is exactly Activated, and off for any other
            // RuleState; it is disabled while a state change is loading, so a second toggle can't
            // start before the first one finishes.
            BaseSwitch(
                modifier = Modifier.align(Alignment.CenterVertically),
                checked = item.state == RuleState.Activated,
                onCheckChanged = onItemCheckChanged,
                enabled = !changeRuleStateLoading,
            )

            // weight(1f) gives the text column whatever width the switch and icons leave, so a
            // long description is cut off with an ellipsis after two lines instead of pushing the
            // icons away.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp, end = 30.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = name,
                    color = colors.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2,
                )
                Text(
                    text = description,
                    modifier = Modifier,
                    color = colors.primaryShadow4,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Type.medium.caption,
                )
            }
            // Has no ripple; while deleteRuleLoading is true, clicks are ignored and the tint
            // switches to primaryShadow6 so the icon looks inactive.
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    if (!deleteRuleLoading) {
                        onItemDeleteClicked()
                    }
                },
                iconId = R.drawable.ic_delete_rule,
                tint = if (!deleteRuleLoading) colors.primaryShadow4 else colors.primaryShadow6,
            )
            Divider(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = colors.primaryShadow6,
            )
            // The arrow is also gated by deleteRuleLoading, not changeRuleStateLoading, so opening
            // the rule is blocked only while a delete is running.
            BaseIcon(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    if (!deleteRuleLoading) {
                        onItemClicked()
                    }
                },
                iconId = R.drawable.ic_arrow_right,
                tint = if (!deleteRuleLoading) colors.primaryShadow4 else colors.primaryShadow6,
            )
        }
        // Dividers separate rows, so the last row gets none.
        if (!isLastItem) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                color = colors.primaryShadow6,
                thickness = 1.dp,
            )
        }
    }
}

/**
 * Must be composable because stringResource only works during composition. A rule that is not
 * customized needs at least one entry in days, or days[0] throws; for example, start "08:00" and
 * end "17:00" give "08:00 - 17:00, " followed by the everyday string.
 */
@Composable
private fun getDescription(rule: SmartScreenRule): String {
    val isCustomizedDays = rule.isCustomized

    return if (!isCustomizedDays) {
        val time = rule.days[0].formattedStartTime + " - " + rule.days[0].formattedEndTime
        time + ", " + stringResource(R.string.everyday)
    } else {
        stringResource(R.string.custom_days)
    }
}
