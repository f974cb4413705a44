/*
 * Shows a modal dialog with an optional title, an optional centred message, a required confirm
 * button and an optional outlined dismiss button side by side. Colours come from the AppColor
 * lambda. The content sits in a rounded, padded column inside a Dialog window. Each button passes
 * its click to the caller's callback, while a dismissal outside the buttons goes to
 * onDismissRequest. The dialog holds no state, so the caller shows or hides it by choosing whether
 * to compose it.
 */
package de.landavel.safes.integration.presentation.ui.dialog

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The dialog's 8dp side padding plus each button's 4dp padding puts the button edges 12dp in from
 * the rounded background.
 */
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
 * The dismiss button calls onDismissButtonClick and never onDismissRequest, so a caller that
 * closes the dialog in both cases must do so in both callbacks.
 */
@Composable
fun EmailAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
    confirmButton: String,
    dismissButton: String? = null,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AppColor { appColors ->
        Dialog(
            onDismissRequest = onDismissRequest,
        ) {
            // The caller's modifier comes first. Background is applied before padding, so the
            // padding lies inside the coloured rounded shape rather than outside it.
            Column(
                modifier
                    .wrapContentSize()
                    .background(appColors.background, RoundedCornerShape(Radius))
                    .padding(
                        start = DialogPaddingStart,
                        top = DialogPaddingTop,
                        end = DialogPaddingEnd,
                        bottom = DialogPaddingBottom,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With a null title, neither the Text nor its 18dp bottom gap is composed, and the
                // message or buttons move up to the top padding.
                title?.let {
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = TitlePaddingBottom),
                        color = appColors.onBackground,
                        style = Type.semiBold.h4,
                    )
                }

                text?.let {
                    Text(
                        text = text,
                        modifier = Modifier.padding(
                            start = TextPaddingStart,
                            end = TextPaddingEnd,
                            bottom = TextPaddingBottom
                        ),
                        color = appColors.onBackground,
                        textAlign = TextAlign.Center,
                        style = Type.medium.body1,
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weight 1f makes the confirm button fill the whole row when it is alone, and
                    // share the row equally with the dismiss button when both are shown.
                    BaseButton(
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(ButtonPadding),
                        onClick = onConfirmButtonClick,
                    ) {
                        Text(text = confirmButton)
                    }

                    // A null dismissButton leaves out the second button, so onDismissButtonClick
                    // can never be triggered.
                    dismissButton?.let {
                        BaseButton(
                            modifier = Modifier
                                .weight(1.0f)
                                .padding(ButtonPadding),
                            type = BaseButtonType.Outlined,
                            onClick = onDismissButtonClick,
                        ) {
                            Text(text = dismissButton)
                        }
                    }
                }
            }
        }
    }
}
