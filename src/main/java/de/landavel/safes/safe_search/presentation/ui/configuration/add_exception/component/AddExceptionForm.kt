/*
 * Renders a stateless form for entering a keyword exception and choosing whether it is allowed or
 * blocked. The caller owns the text, the BlockState and the error flag, and gets every change back
 * through the callbacks, so the form shows new values only after the caller passes them in again.
 * Focus goes to the text field once, when the form first appears. Pressing Done on the keyboard
 * hides it and then calls onAddClicked. Each access row, and its radio button, reports a toggle
 * flag together with the state that row stands for.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.BlockState

/**
 * Because modifier has a default but comes first, callers that omit it must pass the later
 * arguments by name. hasError only marks the field as in error; this form does no checking of its
 * own.
 */
@Composable
fun AddExceptionForm(
    modifier: Modifier = Modifier,
    exception: String,
    onExceptionChanged: (String) -> Unit,
    blockState: BlockState,
    onBlockChanged: (Boolean, BlockState) -> Unit,
    onAddClicked: () -> Unit,
    hasError: Boolean
) {
    // remember keeps a single FocusRequester across recompositions. LaunchedEffect(Unit) runs only
    // when the form enters composition, so focus is requested once rather than on every keystroke.
    // The requester must stay attached to the text field through its focusRequester modifier, or
    // requestFocus has no target.
    val focusRequester = remember { FocusRequester() }.also {
        LaunchedEffect(Unit) {
            it.requestFocus()
        }
    }

    // This can be null when no keyboard controller is available, which is why onDone uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current

    AppColor { colors ->
        Column(
            modifier = modifier
                .fillMaxSize()
        ) {
            Text(
                text = stringResource(R.string.add_exception_title),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start),
                color = colors.onBackground,
                textAlign = TextAlign.Start,
                style = Type.bold.body1,
            )
            Text(
                text = stringResource(R.string.search_add_exception_description),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                color = colors.primaryShadow2,
                textAlign = TextAlign.Start,
                style = Type.semiBold.body2,
            )

            // On Done, the keyboard is hidden before onAddClicked runs, so the caller's add
            // handling starts with the keyboard already closing.
            BaseFilledTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .focusRequester(focusRequester),
                value = exception,
                onValueChanged = onExceptionChanged,
                hint = stringResource(R.string.keyword),
                isError = hasError,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onAddClicked()
                    },
                ),
                keyboardType = KeyboardType.Text,
            )
            Text(
                text = stringResource(R.string.access),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(start = 10.dp),
                color = colors.onBackground,
                textAlign = TextAlign.Start,
                style = Type.semiBold.body2,
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.background)
                    .padding(12.dp),
            ) {
                // The source is remembered so it survives recomposition. With indication set to
                // null, tapping the whole row gives no visual ripple.
                val allowInteractionSource = remember { MutableInteractionSource() }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = allowInteractionSource, indication = null) {
                            // The flag is true when Allowed is not the current state. For example,
                            // with Blocked selected, tapping this row sends (true, Allowed).
                            // Tapping it again while Allowed sends (false, Allowed). What a false
                            // flag means is left to the caller.
                            onBlockChanged.invoke(
                                !(blockState == BlockState.Allowed),
                                BlockState.Allowed,
                            )
                        },
                ) {
                    Text(
                        text = stringResource(R.string.allow),
                        modifier = Modifier.weight(1f),
                        color = colors.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.subtitle2,

                        )
                    // The button sends exactly the same call as its row, so tapping the label or
                    // the button has the same effect.
                    BaseRadioButton(
                        checked = blockState == BlockState.Allowed,
                        onCheckChanged = {
                            onBlockChanged.invoke(
                                !(blockState == BlockState.Allowed),
                                BlockState.Allowed,
                            )
                        },
                    )
                }

                // The divider separates the two choices inside the rounded background block.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    color = colors.primaryShadow6,
                    thickness = 1.dp
                )

                // This is a separate source from the Allow row, so each row keeps its own
                // interaction state.
                val denyInteractionSource = remember { MutableInteractionSource() }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = denyInteractionSource,
                            indication = null,
                        ) {
                            // This mirrors the Allow row. With Allowed selected, tapping here
                            // sends (true, Blocked). With Blocked already selected, it sends
                            // (false, Blocked).
                            onBlockChanged.invoke(
                                !(blockState == BlockState.Blocked),
                                BlockState.Blocked,
                            )
                        },
                ) {
                    Text(
                        text = stringResource(R.string.block),
                        modifier = Modifier.weight(1f),
                        color = colors.onBackground,
                        textAlign = TextAlign.Start,
                        style = Type.semiBold.subtitle2,
                    )

                    // The button is checked only when blockState is Blocked. Its callback repeats
                    // the row's call, so the two ways of tapping stay in step.
                    BaseRadioButton(
                        checked = blockState == BlockState.Blocked,
                        onCheckChanged = {
                            onBlockChanged.invoke(
                                !(blockState == BlockState.Blocked),
                                BlockState.Blocked,
                            )
                        },
                    )
                }
            }
        }
    }
}
