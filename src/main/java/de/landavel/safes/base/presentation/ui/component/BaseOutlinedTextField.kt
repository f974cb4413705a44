/*
 * Draws a single-line or multi-line text input with a rounded border, a hint laid over the input
 * while it is empty, an optional show/hide toggle for passwords, and an error row beneath it. The
 * caller owns the text: the field shows `value` and reports edits through `onValueChanged`, so the
 * text changes only when the caller passes the new string back in. One remembered
 * MutableInteractionSource is handed to BasicTextField and to the three color helpers, which read
 * its focus state. Each helper checks disabled first, then error (border and icon only), then
 * focus, to pick a color from the palette that AppColor supplies.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.preview.BaseOutlinedTextFieldData
import de.landavel.safes.base.presentation.ui.component.preview.BaseOutlinedTextFieldParameterProvider
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * These are minimums through defaultMinSize, so longer text or several lines can make the field
 * larger.
 */
private val MinHeight = 48.dp
private val MinWidth = 280.dp
private val IconSize = 24.dp
/**
 * The same inset pads the input, offsets the hint and spaces the toggle icon from the end, which
 * keeps the hint aligned with the typed text.
 */
private val TextPadding = 14.dp
private val BorderWidth = 1.dp
private val BorderRadius = 10.dp
private val ErrorPadding = 10.dp
private val ErrorTopPadding = 4.dp
private val ErrorMessagePadding = 4.dp

@Composable
fun BaseOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    hint: String,
    enabled: Boolean = true,
    isError: Boolean = false,
    errorMessage: String = "",
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    // This is local UI state, so it is not part of the caller's value and resets to masked when
    // the field leaves composition; it has an effect only when isPassword is true.
    var showPassword by remember {
        mutableStateOf(false)
    }
    // Remembering keeps one instance across recompositions, so focus events emitted by
    // BasicTextField keep reaching the color helpers that collect from it.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    AppColor { appColors ->
        Column(
            modifier = modifier.wrapContentSize()
        ) {
            Box {
                // The border comes before the padding in the modifier chain, so the border is
                // drawn at the outer edge and the 14.dp padding sits inside it.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChanged,
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = MinWidth,
                            minHeight = MinHeight
                        )
                        .border(
                            width = BorderWidth,
                            color = appColors.borderColor(enabled = enabled, isError = isError, interactionSource = interactionSource).value,
                            shape = RoundedCornerShape(BorderRadius)
                        )
                        .padding(TextPadding),
                    enabled = enabled,
                    textStyle = Type.regular.subtitle2.copy(
                        color = appColors.textColor(enabled = enabled, interactionSource = interactionSource).value
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    visualTransformation = if (showPassword || !isPassword) {
                        // Text is masked only when isPassword is true and showPassword is false; a
                        // non-password field is never masked, whatever showPassword holds.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    interactionSource = interactionSource
                )

                // The hint is a sibling drawn over the input in the Box, so it stays visible while
                // the field is focused and disappears as soon as one character is entered.
                if (value.isEmpty()) {
                    Text(
                        text = hint,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterStart)
                            .padding(start = TextPadding),
                        color = appColors.textColor(enabled = enabled, interactionSource = interactionSource).value,
                        style = Type.regular.subtitle2
                    )
                }

                // This overlay matches the input's size only to place the icon at the center end;
                // it does not shrink the input's text area.
                if (isPassword) {
                    Box(
                        modifier = Modifier.matchParentSize()
                    ) {
                        // Flipping showPassword triggers recomposition, which swaps both the
                        // visual transformation and the icon.
                        IconButton(
                            onClick = { showPassword = !showPassword },
                            modifier = Modifier
                                .padding(end = TextPadding)
                                .requiredSize(IconSize)
                                .align(alignment = Alignment.CenterEnd),
                            enabled = enabled
                        ) {
                            Icon(
                                painter = painterResource(
                                    id = if (showPassword) {
                                        // While the text is shown the icon offers hiding, and
                                        // while it is masked the icon offers showing.
                                        R.drawable.ic_hide
                                    } else {
                                        R.drawable.ic_show
                                    }
                                ),
                                contentDescription = null,
                                tint = appColors.trailingIconColor(enabled = enabled, isError = isError, interactionSource = interactionSource).value
                            )
                        }
                    }
                }
            }

            // A disabled field shows no error row even when isError is true, and borderColor also
            // gives it the disabled color. With the default empty errorMessage the row holds only
            // the icon.
            if (isError && enabled) {
                Row(
                    modifier = Modifier.padding(start = ErrorPadding, top = ErrorTopPadding, end = ErrorPadding)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_danger),
                        contentDescription = null,
                        tint = appColors.error
                    )

                    Text(
                        text = errorMessage,
                        modifier = Modifier.padding(start = ErrorMessagePadding),
                        color = appColors.error,
                        style = Type.regular.caption
                    )
                }
            }
        }
    }
}

/**
 * The checks run in a fixed order, so disabled outranks error and error outranks focus. For
 * example, enabled, isError true and focused gives error; enabled, no error and not focused gives
 * primaryShadow3.
 */
@Composable
private fun Colors.borderColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
    // Each helper collects focus on its own, but all of them read the same interactionSource, so
    // they agree on whether the field is focused.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // rememberUpdatedState returns a State whose value is replaced on each recomposition; the
    // caller reads .value right away.
    return rememberUpdatedState(
        if (!enabled) {
            primaryShadow4
        } else if (isError) {
            error
        } else if (isFocused) {
            primaryShadow1
        } else {
            primaryShadow3
        }
    )
}

/**
 * isError is not taken here, so typed text and the hint keep their normal color when the field is
 * in error; only the border, the icon and the error row turn red.
 */
@Composable
private fun Colors.textColor(enabled: Boolean, interactionSource: InteractionSource): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()

    return rememberUpdatedState(
        if (!enabled) {
            primaryShadow4
        } else if (isFocused) {
            primaryShadow1
        } else {
            primaryShadow3
        }
    )
}

/**
 * This follows the same order as borderColor, so the toggle icon always matches the border color.
 */
@Composable
private fun Colors.trailingIconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
    val isFocused by interactionSource.collectIsFocusedAsState()

    return rememberUpdatedState(
        if (!enabled) {
            primaryShadow4
        } else if (isError) {
            error
        } else if (isFocused) {
            primaryShadow1
        } else {
            primaryShadow3
        }
    )
}

/**
 * The preview runs once per data set from the provider, and because onValueChanged ignores input,
 * each preview keeps the value it was given.
 */
@Preview
@Composable
private fun Preview(@PreviewParameter(BaseOutlinedTextFieldParameterProvider::class) data: BaseOutlinedTextFieldData) {
    BaseOutlinedTextField(
        value = data.value,
        onValueChanged = {},
        hint = data.hint,
        enabled = data.enabled,
        isError = data.isError,
        errorMessage = data.errorMessage,
        isPassword = data.isPassword
    )
}
