/*
 * Renders a stateless form for adding a website exception: a title, a description, a URL text
 * field and a rounded panel with two radio-style rows for choosing allow or block. The caller owns
 * all state and passes in the entered text, the current BlockState and the error flag. Edits,
 * selection taps and submission go back out through the callbacks. The text field asks for focus
 * once, when the form first enters composition. Pressing Done on the keyboard hides the keyboard
 * and then calls onAddClicked, just as the caller's add action would.
 */
package de.landavel.safes.web.presentation.ui.configuration.add_exception.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseRadioButton
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.BlockState

/**
 * Holds no state of its own, so the field and the radio rows change only when the caller
 * recomposes with new exception or blockState values.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddExceptionForm(
    modifier: Modifier = Modifier,
    exception: String,
    onExceptionChanged: (String) -> Unit,
    blockState: BlockState,
    onBlockChanged: (isBlocked: Boolean, type: BlockState) -> Unit,
    onAddClicked: () -> Unit,
    hasError: Boolean
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // text field is the same one the effect below uses.
    val textFieldFocusRequester = remember { FocusRequester() }
    // Keyed on Unit, so this runs only on first composition and does not pull focus back on every
    // recomposition. It runs after composition, when the focusRequester modifier is already on the
    // field.
    LaunchedEffect(Unit) {
        textFieldFocusRequester.requestFocus()
    }

    // This can be null when no software keyboard controller is present, which is why Done calls
    // hide() with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // AppColor supplies the palette used by every colour below through the lambda's color
    // parameter.
    AppColor { color ->
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = stringResource(R.string.add_exception_title),
                color = color.onBackground,
                textAlign = TextAlign.Start,
                style = Type.bold.body1
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                text = stringResource(R.string.web_add_exception_description),
                color = color.primaryShadow2,
                textAlign = TextAlign.Start,
                style = Type.semiBold.body2
            )

            // isError comes straight from hasError, so the error state clears only when the caller
            // resets it.
            BaseFilledTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp)
                    .focusRequester(textFieldFocusRequester),
                value = exception,
                onValueChanged = onExceptionChanged,
                hint = stringResource(R.string.website_url),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    onAddClicked()
                }),
                isError = hasError
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(start = 10.dp),
                text = stringResource(R.string.access),
                color = color.onBackground,
                textAlign = TextAlign.Start,
                style = Type.semiBold.body2
            )

            // Modifier order matters here: the outer padding insets the panel, clip and background
            // then paint the rounded 10dp shape, and the inner 12dp padding insets the rows inside
            // it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(10f.dp))
                    .background(color.background)
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With indication = null the whole row takes taps without a ripple. The source is
                // remembered so it stays stable across recompositions.
                val allowInteractionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = allowInteractionSource,
                            indication = null
                        ) {
                            // The first argument is true only when Allowed is not already
                            // selected. With blockState Blocked, a tap sends (true, Allowed).
                            // Tapping the row again while it is Allowed sends (false, Allowed).
                            onBlockChanged(blockState != BlockState.Allowed, BlockState.Allowed)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.allow),
                        color = color.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.subtitle2
                    )
                    // The radio button reports the same call as its row, so tapping either gives
                    // the same result.
                    BaseRadioButton(checked = blockState == BlockState.Allowed, onCheckChanged = {
                        onBlockChanged(blockState != BlockState.Allowed, BlockState.Allowed)
                    })
                }

                // Separates the two options inside the shared background, with 16dp above and
                // below.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 16.dp),
                    color = color.primaryShadow6,
                    thickness = 1.dp
                )

                // Kept apart from the allow row's source so each row tracks its own presses.
                val blockedInteractionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = blockedInteractionSource,
                            indication = null
                        ) {
                            // Mirrors the allow row. With blockState Allowed, a tap sends (true,
                            // Blocked). A tap while Blocked is already selected sends (false,
                            // Blocked).
                            onBlockChanged(blockState != BlockState.Blocked, BlockState.Blocked)
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.block),
                        color = color.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.subtitle2
                    )
                    // Checked only when blockState is exactly Blocked. If blockState is any other
                    // value, neither radio button shows as selected.
                    BaseRadioButton(checked = blockState == BlockState.Blocked, onCheckChanged = {
                        onBlockChanged(blockState != BlockState.Blocked, BlockState.Blocked)
                    })
                }
            }
        }
    }
}
