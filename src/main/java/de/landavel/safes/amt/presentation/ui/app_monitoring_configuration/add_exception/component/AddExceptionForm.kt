/*
 * Builds a controlled Compose form for adding an exception keyword and choosing whether it is
 * allowed or blocked. The caller owns all state (the keyword text, the current BlockState and the
 * error flag), and the form only reports edits back through callbacks. The text field takes focus
 * once when the form first appears. Pressing Done on the keyboard hides the keyboard and calls
 * onAddClicked. Each access row shares one click lambda with its radio button, so a tap anywhere
 * on the row reports the same toggle.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception.component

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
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

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseRadioButton
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * hasError only switches the text field into its error styling; the form itself does no validation
 * and never blocks onAddClicked.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddExceptionForm(
    modifier: Modifier = Modifier,
    exception: String,
    onExceptionChanged: (String) -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    onAddClicked: () -> Unit,
    hasError:Boolean
) {
    // Remembered so the same requester survives recompositions; a fresh instance each time would
    // no longer be the one attached to the field below.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested only when the form enters composition, not again on
    // every keystroke-driven recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The controller may be null when none is available, which is why onDone uses a safe call.
    val keyBoardController = LocalSoftwareKeyboardController.current
    AppColor { appColors ->
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The padding is split into top and horizontal calls but applied in sequence, so the
            // title sits 16dp from the top and from both sides.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = stringResource(R.string.add_exception_title),
                style = Type.bold.body1,
                color = appColors.onBackground,
                textAlign = TextAlign.Start
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                text = stringResource(R.string.amt_add_exception_description),
                style = Type.semiBold.body2,
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Start
            )

            // The field is controlled: it shows exactly the exception string passed in, so if the
            // caller does not store the value from onExceptionChanged, typing has no visible
            // effect.
            BaseFilledTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .focusRequester(focusRequester),
                value = exception,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = {
                    keyBoardController?.hide()
                    onAddClicked()
                }),
                keyboardType = KeyboardType.Text,
                onValueChanged = { value ->
                    onExceptionChanged(value)
                },
                hint = stringResource(R.string.keyword),
                isError = hasError,
            )
            // Applying padding(start = 10.dp) after the horizontal 16dp indents this label 26dp
            // from the left, while the field above sits at 16dp.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(start = 10.dp),
                text = stringResource(R.string.access),
                style = Type.semiBold.body2,
                color = appColors.onBackground,
                textAlign = TextAlign.Start
            )
            // The outer padding is applied before clip and background, so it offsets the rounded
            // card itself, and the inner 12dp pads the rows inside it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(color = appColors.background)
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                // Paired with indication = null below so the row reacts to taps without drawing a
                // ripple.
                val addInteractionSource = remember { MutableInteractionSource() }
                val isAllowedSelected = blockState == BlockState.Allowed
                // Keyed on blockState and onBlockChanged so the lambda is rebuilt when the
                // selection changes; without the keys it would keep a stale isAllowedSelected. For
                // example, if blockState is Allowed, a tap sends (false, Allowed); if it is
                // Blocked, a tap sends (true, Allowed). The caller decides what the false case
                // means.
                val onAllowClick = remember(blockState, onBlockChanged) {
                    {
                        onBlockChanged(!isAllowedSelected, BlockState.Allowed)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = addInteractionSource,
                            indication = null,
                            onClick = onAllowClick
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.allow),
                        style = Type.semiBold.subtitle2,
                        color = appColors.onBackground,
                        textAlign = TextAlign.Start
                    )
                    // The radio's own change argument is ignored; routing through onAllowClick
                    // makes tapping the button and tapping the row report identical values.
                    BaseRadioButton(
                        checked = isAllowedSelected,
                        onCheckChanged = { onAllowClick() }
                    )
                }
                // The vertical padding on the divider creates the 16dp gap on each side between
                // the two option rows.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp
                )
                val removeInteractionSource = remember { MutableInteractionSource() }
                val isBlockSelected = blockState == BlockState.Blocked
                // Mirrors the allow row: if blockState is Blocked, a tap sends (false, Blocked);
                // otherwise it sends (true, Blocked). The keys keep isBlockSelected current.
                val onBlockClick = remember(blockState, onBlockChanged) {
                    {
                        onBlockChanged(!isBlockSelected, BlockState.Blocked)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = removeInteractionSource,
                            indication = null,
                            onClick = onBlockClick
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.block),
                        style = Type.semiBold.subtitle2,
                        color = appColors.onBackground,
                        textAlign = TextAlign.Start
                    )
                    // As with the allow button, this reuses the row's lambda so both tap targets
                    // report the same toggle.
                    BaseRadioButton(
                        checked = isBlockSelected,
                        onCheckChanged = { onBlockClick() }
                    )
                }
            }
        }
    }
}
