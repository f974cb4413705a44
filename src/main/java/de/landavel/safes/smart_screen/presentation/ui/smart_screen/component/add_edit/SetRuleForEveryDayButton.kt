/*
 * Draws a full-width, rounded, tappable row with a label and a trailing icon. Any tap on the row
 * goes to the caller's callback, with no press indication. All colors come from AppColor.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component.add_edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

/**
 * Holds no state of its own. The caller decides what a tap does through onclick, and modifier is
 * applied before this row's own sizing and styling.
 */
@Composable
fun SetRuleForEveryDayButton(
    modifier: Modifier = Modifier,
    onclick: () -> Unit,
) {
    // Background and text colors are both read from the same color set, so they stay matched.
    AppColor { color ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    indication = null,
                    interactionSource = MutableInteractionSource(),
                    onClick = onclick,
                )
                .clip(RoundedCornerShape(10.dp))
                .background(color.background)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the width left over after the icon, which pushes the
            // icon to the row's end edge.
            Text(
                stringResource(R.string.set_rule_for_every_day),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = Type.semiBold.body1,
                color = color.onBackground
            )
            // The icon has no click handler of its own, so taps on it go to the row's onclick.
            BaseIcon(
                iconId = R.drawable.ic_expand_custom_days
            )
        }
    }
}
