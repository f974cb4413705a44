/*
 * Lays out one text input inside a caller's ConstraintLayout: an editable field with a drawn
 * underline, a hint text anchored at its top-start corner, a show/hide toggle for password fields,
 * and an error row pinned to the bottom. The field's bottom is linked to the error row's top, so
 * the field takes the height left above that row. State is shared with the caller.
 * showPasswordState is both read, to pick the masking and the icon, and written by the toggle.
 * focusedState, hintPaddingTopState and hintFontSizeState are only read, so whoever updates them
 * moves and resizes the hint and recolours the underline.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Required size of the password toggle button, which is placed over the trailing edge of the
 * field.
 */
private val IconSize = 24.dp

/**
 * Start and end paddings are applied to both the field and the hint, so the hint's text starts at
 * the same x as the typed text.
 */
private val TextPaddingStart = 2.dp
private val TextPaddingEnd = 2.dp
/**
 * Only the field uses this fixed top padding; the hint takes its top padding from
 * hintPaddingTopState instead.
 */
private val TextPaddingTop = 8.dp
private val TextPaddingBottom = 8.dp

/**
 * Paddings of the error row and of the gap between its icon and message.
 */
private val ErrorPadding = 4.dp
private val ErrorTopPadding = 4.dp
private val ErrorMessagePadding = 4.dp

/**
 * Content of the [BaseTextField] constraint layout: the input field, its floating hint,
 * the optional password toggle and the error row.
 */
class BaseTextFieldConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val isPassword: Boolean,
    private val keyboardType: KeyboardType,
    private val imeAction: ImeAction,
    private val appColors: Colors,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val value: String,
    private val onValueChanged: (String) -> Unit,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val isError: Boolean,
    private val hint: String,
    private val showPasswordState: MutableState<Boolean>,
    private val focusedState: State<Boolean>,
    private val hintPaddingTopState: State<Dp>,
    private val hintFontSizeState: State<TextUnit>,
    private val errorMessage: String,
) {
    /**
     * Must be called inside the ConstraintLayout that owns the scope, since every child is placed
     * through refs created from it.
     */
    // Recomposes with the ConstraintLayout content, which resets the refs before they are made again.
    @Composable
    @NonRestartableComposable
    operator fun invoke() {
        // Running inside the scope lets createRefs and constrainAs resolve against the caller's
        // ConstraintLayout.
        with(scope) {
            val (fieldRef, hintRef, iconRef, errorRef) = createRefs()
            BasicTextField(
                value = value,
                onValueChange = onValueChanged,
                modifier =
                    Modifier
                        .constrainAs(fieldRef) {
                            // Linking the bottom to errorRef.top, not to the parent, keeps the
                            // field clear of the error row.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(errorRef.top)
                        }.drawBehind {
                            // Underline, highlighted on error or focus
                            val lineColor =
                                when {
                                    // Error takes priority over focus, and a disabled field always
                                    // gets primaryShadow3, even when isError is true.
                                    enabled && isError -> appColors.error
                                    enabled && focusedState.value -> appColors.primary
                                    else -> appColors.primaryShadow3
                                }
                            // drawBehind comes before padding in the chain, so size covers the
                            // padded area and the line sits under the bottom padding; 1.dp is
                            // turned into pixels at the current density, for example 3px at
                            // density 3.
                            drawLine(
                                color = lineColor,
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height),
                                strokeWidth = 1.dp.toPx(),
                            )
                        }.padding(
                            start = TextPaddingStart,
                            top = TextPaddingTop,
                            end = TextPaddingEnd,
                            bottom = TextPaddingBottom,
                        ),
                enabled = enabled,
                textStyle =
                    Type.regular.subtitle2.copy(
                        color = textColor(appColors, enabled, interactionSource).value,
                    ),
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = imeAction,
                    ),
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation =
                    if (!showPasswordState.value && isPassword) {
                        // Text is masked only when the field is a password field and the user has
                        // not switched it to visible.
                        PasswordVisualTransformation()
                    } else {
                        VisualTransformation.None
                    },
                interactionSource = interactionSource,
            )
            // The hint shares the field's top-start anchor and overlaps it; it is not hidden when
            // value is non-empty, so only the state-driven padding and font size keep it apart
            // from the typed text.
            Text(
                text = hint,
                modifier =
                    Modifier
                        .constrainAs(hintRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }.padding(
                            start = TextPaddingStart,
                            top = hintPaddingTopState.value,
                            end = TextPaddingEnd,
                            bottom = TextPaddingBottom,
                        ),
                color = hintColor(appColors, enabled, isError, interactionSource).value,
                textAlign = TextAlign.Start,
                style = Type.regular.subtitle2.copy(fontSize = hintFontSizeState.value),
            )
            // Non-password fields get no toggle, and nothing is constrained to iconRef.
            if (isPassword) {
                // Flipping showPasswordState recomposes this content with the other visual
                // transformation and the other icon.
                IconButton(
                    onClick = {
                        showPasswordState.value = showPasswordState.value.not()
                    },
                    modifier =
                        Modifier
                            .padding(end = TextPaddingEnd)
                            .requiredSize(IconSize)
                            .constrainAs(iconRef) {
                                // The toggle is centred vertically on the field and aligned to its
                                // end; the field's end is not linked to the icon, so long text can
                                // run under it.
                                top.linkTo(fieldRef.top)
                                bottom.linkTo(fieldRef.bottom)
                                end.linkTo(fieldRef.end)
                            },
                    enabled = enabled,
                ) {
                    // An open eye is shown while the text is visible and a crossed-out eye while
                    // it is masked; both use the hint colour.
                    when {
                        showPasswordState.value -> {
                            Icon(
                                imageVector = Icons.Filled.Visibility,
                                contentDescription = null,
                                tint =
                                    hintColor(
                                        appColors,
                                        enabled,
                                        isError,
                                        interactionSource,
                                    ).value,
                            )
                        }

                        else -> {
                            Icon(
                                imageVector = Icons.Filled.VisibilityOff,
                                contentDescription = null,
                                tint =
                                    hintColor(
                                        appColors,
                                        enabled,
                                        isError,
                                        interactionSource,
                                    ).value,
                            )
                        }
                    }
                }
            }
            // The error row is always laid out and only faded to alpha 0, so the field keeps the
            // same height whether an error is shown or not.
            Row(
                Modifier
                    .padding(
                        start = ErrorPadding,
                        top = ErrorTopPadding,
                        end = ErrorPadding,
                    )
                    .alpha(
                        alpha = if (isError && enabled) 1f else 0f,
                    )
                    .constrainAs(errorRef) {
                        // The row sits at the bottom-start of the parent, under the field.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The danger icon and the message share the error colour, with the message inset
                // from the icon by ErrorMessagePadding.
                Icon(
                    painter = painterResource(R.drawable.ic_danger),
                    contentDescription = null,
                    tint = appColors.error,
                )
                // errorMessage still takes up layout space while the row is invisible.
                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(start = ErrorMessagePadding),
                    color = appColors.error,
                    style = Type.regular.caption,
                )
            }
        }
    }
}
