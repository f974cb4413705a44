/*
 * Turns a plain text field into a one-time-code input: a BasicTextField keeps handling keyboard
 * input, but its decoration draws one rounded box per allowed character instead of the raw text.
 * OtpTextField drops edits longer than count. For each slot it hands the character at that index
 * to OtpBox and picks that box's border through borderColor. Colors come from the AppColor lambda.
 * The caller owns value and must pass back what onValueChanged reports, or the boxes never change.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

private val DefaultCount = 6
/**
 * Shown in place of each entered character when isPassword is set.
 */
private val PasswordMask = "⬤"
private val DefaultBoxSize = 48.dp
private val DefaultRadiusSize = 10.dp
private val DefaultSpacing = 4.dp
private val DefaultStrokeWidth = 1.dp

/**
 * An edit longer than count is dropped whole rather than cut down, so pasting seven digits into
 * six boxes leaves the previous value in place.
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    count: Int = DefaultCount,
    enabled: Boolean = true,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Number,
    isPassword: Boolean = false,
    textStyle: TextStyle = Type.regular.body1,
    spacing: Dp = DefaultSpacing,
    boxSize: Dp = DefaultBoxSize,
    boxStrokeWidth: Dp = DefaultStrokeWidth,
    cornerRadius: Dp = DefaultRadiusSize,
) = AppColor { appColors ->

    BasicTextField(
        modifier = modifier,
        value = value,
        onValueChange = remember(count, onValueChanged) {
            { newValue -> if (newValue.length <= count) onValueChanged(newValue) }
        },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        decorationBox = {
            Row(
                Modifier,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                // Slots past the end of value get empty text. For example, with value "12" and
                // count 6, isFocused is true for boxes 0, 1 and 2, the filled ones plus the next
                // one to type into, while boxes 3 to 5 keep a transparent border.
                repeat(count) { index ->
                    OtpBox(
                        text = if (index < value.length) value[index].toString() else "",
                        style = textStyle,
                        size = boxSize,
                        radius = cornerRadius,
                        strokeWidth = boxStrokeWidth,
                        borderColor = borderColor(
                            appColors,
                            isError = isError,
                            isFocused = index <= value.length
                        ).value,
                        backgroundColor = appColors.primary10,
                        textColor = appColors.onBackground,
                        isPassword = isPassword,
                    )
                }
            }
        }
    )
}

/**
 * Draws one fixed-size cell whose background and border share a single rounded shape, with the
 * text centered.
 */
@Composable
private fun OtpBox(
    text: String,
    style: TextStyle,
    size: Dp,
    radius: Dp,
    strokeWidth: Dp,
    borderColor: Color,
    backgroundColor: Color,
    textColor: Color,
    isPassword: Boolean,
) {
    val shape = RoundedCornerShape(radius)
    Box(
        modifier = Modifier
            .size(size)
            .background(backgroundColor, shape)
            .border(strokeWidth, borderColor, shape),
        contentAlignment = Alignment.Center
    ) {
        // Empty slots stay blank even in password mode, so only filled positions show the mask.
        Text(
            text = if (text.isEmpty() || !isPassword) text else PasswordMask,
            style = style,
            color = textColor,
        )
    }
}

@Composable
private fun borderColor(
    colors: Colors,
    isError: Boolean,
    isFocused: Boolean
): State<Color> {
    // Error takes priority over focus, so with isError set every box gets the error border
    // whatever its position.
    val borderColor = when {
        isError -> colors.error
        isFocused -> colors.primaryShadow2
        else -> Color.Transparent
    }

    return rememberUpdatedState(borderColor)
}
