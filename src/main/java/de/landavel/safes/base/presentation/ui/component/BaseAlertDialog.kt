/*
 * Shows a modal alert dialog with an optional title, centred body text, a confirm button and an
 * optional outlined dismiss button. The resource-id overload turns ids into strings, treats 0 as
 * "absent" for the optional parts, and passes them to the string overload, which draws the layout.
 * Colours come from the `AppColor` callback, so the background and text follow the current
 * `Colors` rather than fixed values. The padding constants below the imports set the spacing
 * inside the rounded card.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

private val DialogPaddingStart = 8.dp
private val DialogPaddingTop = 18.dp
private val DialogPaddingEnd = 8.dp
private val DialogPaddingBottom = 18.dp

private val TextPaddingStart = 4.dp
private val TextPaddingEnd = 4.dp
private val TextPaddingBottom = 18.dp

private val TitlePaddingBottom = 18.dp

private val Radius = 10.dp

private val ButtonPadding = 4.dp

/**
 * A 0 for `titleId` or `dismissButtonId` means that part is left out; `textId` and
 * `confirmButtonId` have no default and must be real resources.
 */
@Composable
fun BaseAlertDialog(
    modifier: Modifier = Modifier,
    @StringRes titleId: Int = 0,
    @StringRes textId: Int,
    @StringRes confirmButtonId: Int,
    @StringRes dismissButtonId: Int = 0,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // This check runs during composition, before any `stringResource` lookup, so a call with
    // `textId = 0` throws rather than showing an empty dialog.
    if (textId == 0 || confirmButtonId == 0) {
        throw RuntimeException("String resources can not be 0")
    }

    // Each id is resolved here, and only non-zero optional ids are looked up. For example,
    // `dismissButtonId = 0` becomes `dismissButton = null`, so only the confirm button is drawn.
    BaseAlertDialog(
        modifier = modifier,
        title = if (titleId != 0) stringResource(titleId) else null,
        text = stringResource(textId),
        confirmButton = stringResource(confirmButtonId),
        dismissButton = if (dismissButtonId != 0) stringResource(dismissButtonId) else null,
        onConfirmButtonClick = onConfirmButtonClick,
        onDismissButtonClick = onDismissButtonClick,
        onDismissRequest = onDismissRequest
    )
}

@Composable
fun BaseAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String,
    confirmButton: String,
    dismissButton: String? = null,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // `AppColor` hands in the `Colors` used by the card background and both `Text` colours.
    AppColor { appColors: Colors ->
        Dialog(
            onDismissRequest = onDismissRequest
        ) {
            // The caller's `modifier` comes first in the chain. `background` is applied before
            // `padding`, so the rounded background covers the padded area and the content sits
            // inside it.
            Column(
                modifier = modifier
                    .wrapContentSize()
                    .background(
                        appColors.background,
                        RoundedCornerShape(Radius)
                    )
                    .padding(
                        start = DialogPaddingStart,
                        top = DialogPaddingTop,
                        end = DialogPaddingEnd,
                        bottom = DialogPaddingBottom
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When `title` is null, no title `Text` is drawn, so its 18.dp bottom spacing is
                // also dropped.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(bottom = TitlePaddingBottom),
                        color = appColors.onBackground,
                        style = Type.semiBold.h4
                    )
                }
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(
                            start = TextPaddingStart,
                            end = TextPaddingEnd,
                            bottom = TextPaddingBottom
                        ),
                    color = appColors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.medium.body1
                )
                // `fillMaxWidth` gives the row the card's width, so the weighted buttons below
                // have space to split.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each button has `weight(1f)`. With a dismiss button, the two share the row
                    // equally; without one, the confirm button fills the whole row.
                    BaseButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(ButtonPadding),
                        onClick = onConfirmButtonClick
                    ) {
                        Text(text = confirmButton)
                    }
                    if (dismissButton != null) {
                        // `onDismissButtonClick` can only fire when a dismiss label was given. The
                        // outlined type sets this button apart from the filled confirm button.
                        BaseButton(
                            modifier = Modifier
                                .weight(1f)
                                .padding(ButtonPadding),
                            type = BaseButtonType.Outlined,
                            onClick = onDismissButtonClick
                        ) {
                            Text(text = dismissButton)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview uses the string overload with all optional parts set, so both buttons and the title
 * show.
 */
@Preview
@Composable
private fun BaseAlertDialogPreview() {
    BaseAlertDialog(
        title = "Title",
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor" +
            " incididunt ut labore et dolore magna aliqua. Pharetra massa massa ultricies mi quis." +
            " Faucibus in ornare quam viverra orci sagittis. Cras adipiscing enim eu turpis " +
            "egestas pretium.",
        confirmButton = "Ok",
        dismissButton = "Cancel",
        onConfirmButtonClick = {},
        onDismissButtonClick = {},
        onDismissRequest = {}
    )
}
