/*
 * Renders a full-width rounded row for opening custom-day rule settings, with a label, an optional
 * premium badge and an expand icon. The caller passes two flags: customDaysEnabled gates the row's
 * click and chooses full or dimmed colors, while isCustomDayAvailable decides whether the gradient
 * premium badge appears. All colors except the badge gradient come from the palette that AppColor
 * hands to its content.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

@Composable
fun SetRuleForCustomDaysButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  customDaysEnabled: Boolean,
  isCustomDayAvailable: Boolean
) {
  AppColor { it ->
    Row(
      modifier = modifier
        .fillMaxWidth()
        .clickable(
          interactionSource = MutableInteractionSource(),
          indication = null
        ) {
          // Taps on the row do nothing while custom days are disabled; the label and icon are then
          // drawn in primaryShadow5 to show this.
          if (customDaysEnabled) onClick()
        }
        .clip(RoundedCornerShape(10.dp))
        .background(color = it.background)
        .padding(horizontal = 12.dp, vertical = 16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // weight(1f) gives the label all leftover width, which pushes the badge and icon to the
      // row's end.
      Text(
        modifier = Modifier.weight(1f),
        text = stringResource(id = R.string.set_rule_for_custom_days),
        style = Type.medium.body1,
        color = if (customDaysEnabled) it.onBackground else it.primaryShadow5,
        textAlign = TextAlign.Start
      )
      // The badge has its own click handler that calls onClick without checking customDaysEnabled,
      // so it still responds when the row is dimmed.
      if (!isCustomDayAvailable) {
        Text(
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
              onClick = onClick
            ),
          text = stringResource(id = R.string.premium),
          style = Type.bold.caption
            .copy(brush = Brush.horizontalGradient(SafesColors.gradientBrushColors))
        )
      }
      // Color.Unspecified leaves the drawable's own colors untouched when the row is enabled.
      BaseIcon(
        tint = if (customDaysEnabled) Color.Unspecified else it.primaryShadow5,
        iconId = R.drawable.ic_expand_custom_days
      )
    }
  }
}
