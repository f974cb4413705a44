/*
 * Renders a row of seven toggleable weekday buttons, Monday to Sunday, backed by a caller-owned
 * Array<Boolean> of size seven. BaseMultiDayOfWeekPicker validates the array, then emits one
 * DayOfWeekButton per index with the title and flag at that index. A tap sends the negated flag
 * back up, where it is written into a copy of the array and passed to onDaySelectChanged. The
 * display changes only when the caller recomposes with the new array. dayColor picks the label
 * color from the selected and enabled states.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Index 0 is Monday, and each index lines up with the same index in selectedDays.
 */
private val titles = arrayOf("Mon", "Tue", "Wed", "Thr", "Fri", "Sat", "Sun")
private val DefaultCornerRadius = 8.dp
private val DefaultStrokeWidth = 1.dp

private val DefaultSelectorHeight = 48.dp

@Composable
fun BaseMultiDayOfWeekPicker(
    modifier: Modifier = Modifier,
    selectedDays: Array<Boolean>,
    enabled: Boolean = true,
    onDaySelectChanged: (days: Array<Boolean>) -> Unit
) {
    // A wrong size throws IllegalStateException during composition. For example, a five-element
    // array fails here instead of at selectedDays[5] inside repeat(7).
    check(selectedDays.size == 7) {
        "selectedDays size must be 7, unselected days are False and selected days are True"
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(DefaultSelectorHeight)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button gets an equal weight, so all seven share the row width evenly. The callback
        // gets a new copy of the array, updated at index.
        repeat(7) { index ->
            DayOfWeekButton(
                modifier = Modifier.weight(1f),
                text = titles[index],
                selected = selectedDays[index],
                onClick = { selected ->
                    onDaySelectChanged(selectedDays.copyOf().also { it[index] = selected })
                },
                enabled = enabled
            )
        }
    }
}

/**
 * The box is square through aspectRatio(1F) and inset 4dp on each side. The clip after drawBehind
 * keeps the ripple inside the rounded corners.
 */
@Composable
private fun DayOfWeekButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    selected: Boolean,
    onClick: (Boolean) -> Unit
) {
    AppColor { appColors ->
        Box(modifier = modifier
            .wrapContentHeight()
            .padding(4.dp)
            .aspectRatio(1F)
            .drawBehind {
                // Selected days are filled, the others only outlined
                drawRoundRect(
                    color = if (enabled) appColors.primaryShadow2 else appColors.primaryShadow5,
                    style = if (selected) Fill else Stroke(
                        width = DefaultStrokeWidth.toPx()
                    ),
                    cornerRadius = CornerRadius(DefaultCornerRadius.toPx(), DefaultCornerRadius.toPx())
                )
            }
            .clip(RoundedCornerShape(DefaultCornerRadius))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = if (enabled) ripple() else null
            ) {
                // When disabled, the clickable stays attached with no ripple, so this guard is
                // what drops the tap. A selected day reports false, and an unselected day reports
                // true.
                if (enabled) onClick(!selected)
            },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = Type.regular.caption,
                modifier = Modifier.padding(4.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                color = dayColor(selected, appColors, enabled)
            )
        }
    }
}

/**
 * Selected labels always use background so they stand out on the filled shape. Only unselected
 * labels change with enabled, using primary when enabled and primaryShadow5 when disabled, the
 * same shade as the disabled outline.
 */
private fun dayColor(selected: Boolean, colors: Colors, enabled: Boolean): Color {
    return if (enabled) {
        if (selected) colors.background else colors.primary
    } else {
        if (selected) colors.background else colors.primaryShadow5
    }
}
