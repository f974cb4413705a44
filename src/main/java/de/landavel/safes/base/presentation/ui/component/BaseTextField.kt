/*
 * Draws a text field whose hint floats up and shrinks while the field is focused or holds text,
 * over a 200 ms tween. BaseTextField keeps the password-visibility flag and one interaction source
 * for focus, and derives animated hint padding and font size from them. It then calls
 * BaseTextFieldConstraintContent with all of this plus the AppColor palette, and invokes the
 * composable that call returns inside a ConstraintLayout. The color helpers map enabled, error and
 * focus to palette shades with one precedence: disabled beats error, and error beats focus.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.preview.BaseTextFieldData
import de.landavel.safes.base.presentation.ui.component.preview.BaseTextFieldParameterProvider
import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * Duration in milliseconds shared by both hint animations, so the hint's position and size start
 * and finish together.
 */
private const val AnimationDuration = 200

/**
 * Applied through defaultMinSize, so these take effect only where the incoming constraints set no
 * minimum of their own.
 */
private val MinHeight = 67.dp
private val MinWidth = 280.dp

/**
 * Resting and raised hint values: on focus the hint goes from 14sp at 18dp padding to 10sp at 1dp.
 */
private val HintFontSize = 14.sp
private val HintFontSizeFocused = 10.sp
private val HintPaddingTop = 18.dp
private val HintPaddingTopFocused = 1.dp

internal val LineWidth = 1.dp

@Suppress("CyclomaticComplexMethod")
@Composable
fun BaseTextField(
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
    // Starts false and survives recomposition; it is passed as a State so the content can read and
    // flip it.
    val showPassword = remember { mutableStateOf(false) }

    // Remembered so the same source is handed to the content and read here; a fresh one on each
    // recomposition would drop the focus that was collected.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    // The hint moves up and shrinks while the field is focused or holds text.
    val animatedHintPaddingTop = animateDpAsState(
        targetValue = if (isFocused.value || value.isNotEmpty()) HintPaddingTopFocused else HintPaddingTop,
        animationSpec = tween(
            durationMillis = AnimationDuration
        ),
    )

    // TextUnit has no built-in vector converter, so this one animates the raw sp number and
    // rebuilds it as sp; halfway from 14sp to 10sp yields about 12sp.
    val animatedHintFontSize = animateValueAsState(
        targetValue = if (isFocused.value || value.isNotEmpty()) HintFontSizeFocused else HintFontSize,
        animationSpec = tween(
            durationMillis = AnimationDuration
        ),
        typeConverter = TwoWayConverter<TextUnit, AnimationVector1D>(
            convertToVector = { AnimationVector1D(it.value) },
            convertFromVector = { it.value.sp }
        ),
    )

    // AppColor hands the palette to this lambda; the trailing () after
    // BaseTextFieldConstraintContent invokes the composable it returns within this
    // ConstraintLayout scope.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = modifier.defaultMinSize(
                minWidth = MinWidth,
                minHeight = MinHeight
            )
        ) {
            // The field, its hint, the password toggle and the error row
            BaseTextFieldConstraintContent(
                scope = this,
                isPassword = isPassword,
                keyboardType = keyboardType,
                imeAction = imeAction,
                appColors = appColors,
                enabled = enabled,
                interactionSource = interactionSource,
                value = value,
                onValueChanged = onValueChanged,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                isError = isError,
                hint = hint,
                showPasswordState = showPassword,
                focusedState = isFocused,
                hintPaddingTopState = animatedHintPaddingTop,
                hintFontSizeState = animatedHintFontSize,
                errorMessage = errorMessage,
            )()
        }
    }
}

/**
 * Each branch is checked in order, so disabled wins: enabled=false with isError=true gives
 * primaryShadow4, not error.
 */
@Composable
private fun trailingIconColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource
): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    // rememberUpdatedState hands back the same State object on each pass, updated with the color
    // computed on that pass.
    return rememberUpdatedState(
        newValue = when {
            !enabled -> {
                colors.primaryShadow4
            }

            isError -> {
                colors.error
            }

            focused -> {
                colors.primaryShadow1
            }

            else -> {
                colors.primaryShadow3
            }
        }
    )
}

/**
 * Takes focus as a plain Boolean instead of an interaction source, so it is not composable; it
 * uses the same precedence as trailingIconColor.
 */
private fun lineColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    focused: Boolean
) = when {
    !enabled -> {
        colors.primaryShadow4
    }

    isError -> {
        colors.error
    }

    focused -> {
        colors.primaryShadow1
    }

    else -> {
        colors.primaryShadow3
    }
}

/**
 * Same ladder as trailingIconColor, collecting focus from the given interaction source.
 */
@Composable
internal fun hintColor(
    colors: Colors,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource
): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    return rememberUpdatedState(
        newValue = when {
            !enabled -> {
                colors.primaryShadow4
            }

            isError -> {
                colors.error
            }

            focused -> {
                colors.primaryShadow1
            }

            else -> {
                colors.primaryShadow3
            }
        }
    )
}

/**
 * Has no error branch, so an error leaves the text shade unchanged; only disabled and focus decide
 * it.
 */
@Composable
internal fun textColor(
    colors: Colors,
    enabled: Boolean,
    interactionSource: InteractionSource
): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    return rememberUpdatedState(
        newValue = when {
            !enabled -> {
                colors.primaryShadow4
            }

            focused -> {
                colors.primaryShadow1
            }

            else -> {
                colors.primaryShadow3
            }
        }
    )
}

/**
 * Renders once for each BaseTextFieldData the provider yields; onValueChanged ignores input, so
 * the shown value stays as supplied.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(BaseTextFieldParameterProvider::class) data: BaseTextFieldData,
) {
    BaseTextField(
        value = data.value,
        onValueChanged = {},
        hint = data.hint,
        enabled = data.enabled,
        isError = data.isError,
        errorMessage = data.errorMessage,
        isPassword = data.isPassword,
    )
}
