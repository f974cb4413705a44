/*
 * Shows a confirmation prompt as bottom sheet content: a handle, a centred title and message, a
 * confirm button and an outlined cancel button, stacked in one column. The three overloads differ
 * only in whether the title and message come as string resource ids or as ready strings; their
 * layout, colours and spacing are the same. Colours come from the appColors value that AppColor
 * hands to its block, so every coloured text has to sit inside that block. Each button only
 * forwards its click to the caller's callback, so the caller decides whether the sheet is shown or
 * hidden.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Builds the sheet when both the title and the message are resource ids. Because onConfirmClick is
 * the last parameter, a trailing lambda binds to it, while onCancelClick must be passed by name.
 * The button labels default to the module's confirm and cancel strings.
 */
@Composable
fun BaseConfirmBottomSheet(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    @StringRes confirmButtonTextId: Int = R.string.confirm,
    @StringRes cancelButtonTextId: Int = R.string.cancel,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // appColors is in scope only inside this block, which is why the whole column is nested here.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The handle is placed first so it sits at the top edge, above the title.
            SheetHandle()

            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = stringResource(id = titleId),
                textAlign = TextAlign.Center,
                style = Type.bold.h6
            )

            // The message's 8dp bottom padding plus the confirm button's 16dp top padding gives
            // 24dp between the message and the buttons.
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = stringResource(id = messageId),
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption
            )

            // fillMaxWidth comes before the padding, so the button spans the full width minus 16dp
            // on each side. The chained paddings add up, giving 16dp above the button and 8dp
            // below it. No type is passed, so BaseButton's default type applies.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp
                    ),
                onClick = onConfirmClick
            ) {
                Text(
                    text = stringResource(id = confirmButtonTextId),
                    color = appColors.primaryShadow7,
                    style = Type.semiBold.button
                )
            }

            // There is no top padding here, so the confirm button's 8dp bottom padding alone forms
            // the gap between the two buttons. The Outlined type sets cancel apart from confirm.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = onCancelClick
            ) {
                Text(
                    text = stringResource(id = cancelButtonTextId),
                    color = appColors.primaryShadow1,
                    style = Type.semiBold.button
                )
            }
        }
    }
}

/**
 * This is the same sheet, but the message is a ready string, for example text built at runtime
 * with inserted values. The title is still a resource id. Kotlin chooses the overload from the
 * argument types, Int or String.
 */
@Composable
fun BaseConfirmBottomSheet(
    @StringRes titleId: Int,
    message: String,
    @StringRes confirmButtonTextId: Int = R.string.confirm,
    @StringRes cancelButtonTextId: Int = R.string.cancel,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()

            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = stringResource(id = titleId),
                textAlign = TextAlign.Center,
                style = Type.bold.h6
            )

            // The message is shown as given, without a resource lookup. An empty string still
            // keeps its 8dp vertical padding.
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = message,
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption
            )

            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp
                    ),
                onClick = onConfirmClick
            ) {
                Text(
                    text = stringResource(id = confirmButtonTextId),
                    color = appColors.primaryShadow7,
                    style = Type.semiBold.button
                )
            }

            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = onCancelClick
            ) {
                Text(
                    text = stringResource(id = cancelButtonTextId),
                    color = appColors.primaryShadow1,
                    style = Type.semiBold.button
                )
            }
        }
    }
}

/**
 * Use this variant when the title and the message are both plain strings; only the button labels
 * are still looked up from resources.
 */
@Composable
fun BaseConfirmBottomSheet(
    title: String,
    message: String,
    @StringRes confirmButtonTextId: Int = R.string.confirm,
    @StringRes cancelButtonTextId: Int = R.string.cancel,
    onCancelClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()

            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = title,
                textAlign = TextAlign.Center,
                style = Type.bold.h6
            )

            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = message,
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption
            )

            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp
                    ),
                onClick = onConfirmClick
            ) {
                // In every overload the button labels are resource ids, so any custom label must
                // exist as a string resource.
                Text(
                    text = stringResource(id = confirmButtonTextId),
                    color = appColors.primaryShadow7,
                    style = Type.semiBold.button
                )
            }

            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = onCancelClick
            ) {
                // The cancel label uses primaryShadow1, while confirm uses primaryShadow7, which
                // keeps the two text colours distinct on their different button types.
                Text(
                    text = stringResource(id = cancelButtonTextId),
                    color = appColors.primaryShadow1,
                    style = Type.semiBold.button
                )
            }
        }
    }
}
