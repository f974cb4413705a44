/*
 * Draws the app's themed button in three overloads that funnel into one: a string-resource id is
 * resolved to text, text is wrapped in a Text styled with Type.regular.h6, and the slot-based
 * version picks colors and chooses Button or OutlinedButton by type. Shared size, corner and
 * stroke values give every variant the same shape and minimum size. A preview renders the text
 * overload for each data item from BaseButtonParameterProvider.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.preview.BaseButtonData
import de.landavel.safes.base.presentation.ui.component.preview.BaseButtonParameterProvider
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Applied through defaultMinSize, so they act only as fallback minimums when the incoming
 * constraints set none; the caller's modifier can still enlarge the button.
 */
private val MinHeight = 48.dp
private val MinWidth = 96.dp
/**
 * The corner radius applies to every variant; the stroke width is used only for the Outlined
 * border.
 */
private val BorderRadius = 10.dp
private val StrokeWidth = 1.dp

@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: BaseButtonType = BaseButtonType.Primary,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // All three color sets are built on each composition from the palette AppColor passes in,
    // though only one is used per call.
    AppColor { appColors ->
        val primaryColors = ButtonDefaults.buttonColors(
            backgroundColor = appColors.primaryShadow2,
            contentColor = appColors.onPrimary,
            disabledBackgroundColor = appColors.primaryShadow6,
            disabledContentColor = appColors.primaryShadow4
        )
        val secondaryColors = ButtonDefaults.buttonColors(
            backgroundColor = appColors.secondary,
            contentColor = appColors.primaryShadow2,
            disabledBackgroundColor = appColors.secondaryShadow2,
            disabledContentColor = appColors.secondary80
        )
        val transparentColors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = appColors.primaryShadow2,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = appColors.primaryShadow4
        )
        // The outline is drawn with BorderStroke, which does not follow the enabled state by
        // itself, so its color is switched here to match the disabled content color.
        if (type == BaseButtonType.Outlined) {
            val borderColor = if (enabled) appColors.primaryShadow2 else appColors.primaryShadow4
            OutlinedButton(
                onClick = onClick,
                modifier = modifier.defaultMinSize(minWidth = MinWidth, minHeight = MinHeight),
                enabled = enabled,
                shape = RoundedCornerShape(BorderRadius),
                border = BorderStroke(StrokeWidth, borderColor),
                colors = transparentColors,
                content = content
            )
        } else {
            // Any type other than Primary or Secondary falls back to Material's default button
            // colors rather than the app palette.
            val buttonColors = when (type) {
                BaseButtonType.Primary -> primaryColors
                BaseButtonType.Secondary -> secondaryColors
                else -> ButtonDefaults.buttonColors()
            }
            Button(
                onClick = onClick,
                modifier = modifier.defaultMinSize(minWidth = MinWidth, minHeight = MinHeight),
                enabled = enabled,
                shape = RoundedCornerShape(BorderRadius),
                colors = buttonColors,
                content = content
            )
        }
    }
}

/**
 * Convenience overload that fills the content slot with a single Text line.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    type: BaseButtonType = BaseButtonType.Primary,
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier,
        enabled = enabled,
        type = type,
        onClick = onClick
    ) {
        Text(
            text = text,
            style = Type.regular.h6
        )
    }
}

/**
 * Resolves the resource id to a string during composition and delegates to the text overload.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    @StringRes textId: Int,
    enabled: Boolean = true,
    type: BaseButtonType = BaseButtonType.Primary,
    onClick: () -> Unit,
) {
    BaseButton(
        modifier = modifier,
        text = stringResource(textId),
        enabled = enabled,
        type = type,
        onClick = onClick
    )
}

/**
 * Renders once for each BaseButtonData the provider yields, with a click handler that does
 * nothing.
 */
@Preview
@Composable
private fun Preview(@PreviewParameter(BaseButtonParameterProvider::class) data: BaseButtonData) {
    BaseButton(
        text = data.text,
        enabled = data.enabled,
        type = data.type,
        onClick = { }
    )
}
