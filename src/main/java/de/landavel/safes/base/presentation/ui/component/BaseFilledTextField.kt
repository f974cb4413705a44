/*
 * Draws a rounded, bordered Material text field with an optional error row beneath it. Its border,
 * text, background, placeholder and icon colors are chosen from three inputs: whether the field is
 * enabled, whether it is in error, and whether it has focus. Focus is tracked through an
 * interaction source that is created here and handed to the TextField. For password fields, a
 * remembered boolean is flipped by a trailing icon to switch between masked and plain text, and
 * that icon replaces any trailing icon the caller passed in.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The clip and the border both use this radius, so the background and the outline follow the same
 * rounded shape.
 */
private val DefaultCornerRadius = 10.dp
private val BorderStroke = 1.dp

@Composable
fun BaseFilledTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit,
    hint: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorMessage: String = "",
    leadingIcon: Int? = null,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // True means the password is shown in plain text. It starts false so password fields open
    // masked, and remember keeps it across recompositions.
    var state by remember { mutableStateOf(false) }
    // This is remembered so the same instance survives recomposition. The TextField sends its
    // focus events here, which is where the focus state below comes from.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading isFocused.value in the color choices below makes them recompose whenever focus is
    // gained or lost.
    val isFocused = interactionSource.collectIsFocusedAsState()

    // Everything below is built inside this lambda so it can read the palette passed in as colors.
    AppColor { colors ->

        val borderColor = if (!enabled) {
            colors.primaryShadow6
        } else if (isError) {
            colors.error
        } else if (isFocused.value) {
            colors.primaryShadow1
        } else {
            colors.primaryShadow3
        }

        val textFieldColors = TextFieldDefaults.textFieldColors(
            textColor = if (isError) {
                colors.error
            } else if (isFocused.value) {
                colors.primaryShadow1
            } else {
                colors.primaryShadow3
            },
            disabledTextColor = colors.primaryShadow6,
            backgroundColor = if (isError) {
                colors.error.copy(
                    alpha = 0.1f
                )
            } else {
                colors.background
            },
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            disabledLeadingIconColor = colors.primaryShadow6,
            errorLeadingIconColor = colors.error,
            disabledTrailingIconColor = colors.primaryShadow6,
            errorTrailingIconColor = colors.error,
            focusedLabelColor = colors.primaryShadow1,
            unfocusedLabelColor = colors.primaryShadow3,
            disabledLabelColor = colors.primaryShadow6,
            errorLabelColor = colors.error,
            placeholderColor = if (isFocused.value) {
                colors.primaryShadow1
            } else {
                colors.primaryShadow5
            },
            disabledPlaceholderColor = colors.primaryShadow6
        )

        // Password fields get a visibility toggle in place of the given trailing icon
        val trailing by remember(enabled, isError, isFocused.value, isPassword, trailingIcon) {
            mutableStateOf<(@Composable () -> Unit)?>(
                if (isPassword) {
                    @Composable {
                        BaseIcon(
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = { state = !state }
                            ),
                            iconId = R.drawable.ic_hide,
                            tint = borderColor
                        )
                    }
                } else {
                    trailingIcon
                }
            )
        }

        // The column stacks the field above the optional error row.
        Column(
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(DefaultCornerRadius))
                    .requiredHeight(48.dp)
                    .border(BorderStroke, borderColor, RoundedCornerShape(DefaultCornerRadius)),
                enabled = enabled,
                readOnly = readOnly,
                placeholder = {
                    Text(
                        text = hint,
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                        style = Type.medium.body2
                    )
                },
                leadingIcon = leadingIcon?.let {
                    {
                        BaseIcon(
                            iconId = leadingIcon,
                            tint = borderColor
                        )
                    }
                },
                trailingIcon = trailing,
                isError = isError,
                visualTransformation = if (state || !isPassword) VisualTransformation.None
                else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                interactionSource = interactionSource,
                colors = textFieldColors
            )
            // The row appears only when isError is true and the message is non-empty. An error
            // with an empty message changes only the colors.
            if (isError) {
                if (errorMessage.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp)
                            .padding(start = 16.dp, end = 4.dp)
                    ) {
                        // No tint is given here, unlike the field's own icons.
                        BaseIcon(
                            iconId = R.drawable.ic_danger
                        )
                        // The message is limited to one line.
                        Text(
                            text = errorMessage,
                            modifier = Modifier.padding(start = 16.dp),
                            color = colors.error,
                            maxLines = 1,
                            style = Type.regular.caption
                        )
                    }
                }
            }
        }
    }
}

/**
 * Applies the same disabled-over-error-over-focus priority as borderColor, but a disabled field
 * maps to primaryShadow4 rather than primaryShadow6. Wrapping the result in rememberUpdatedState
 * returns the same State object on every recomposition while its value follows the latest inputs.
 */
@Composable
private fun getColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    source: InteractionSource
): State<Color> {
    val isFocused = source.collectIsFocusedAsState()

    return rememberUpdatedState(
        when {
            !enabled -> colors.primaryShadow4

            isError -> colors.error

            isFocused.value -> colors.primaryShadow1

            else -> colors.primaryShadow3
        }
    )
}
