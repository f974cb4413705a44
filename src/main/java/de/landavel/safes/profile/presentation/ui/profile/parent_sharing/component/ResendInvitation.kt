/*
 * Draws a two-choice action sheet for a pending invitation: a bold header message, then a "resend"
 * row and a "cancel" row, with a divider under each of the three. Taps are not handled here; each
 * action row forwards straight to the callback the caller passes in. Every color comes from the
 * `colors` object that `AppColor` hands its content lambda, so the sheet follows whatever palette
 * that wrapper supplies.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Holds no state of its own, so the caller decides what each tap does, such as closing the sheet
 * after either callback runs.
 */
@Composable
fun ResendInvitation(onResendInvitationClicked: () -> Unit, onCancelClicked: () -> Unit) {
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header row is not clickable, so tapping the message does nothing.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The per-child `align(CenterVertically)` overrides the row's `Alignment.Top` for
                // this text.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.resend_invitation_message),
                    color = colors.onBackground,
                    style = Type.bold.h6
                )
            }
            // Each divider spans the column's full width because it has no padding of its own.
            Divider(
                modifier = Modifier,
                color = colors.primaryShadow7
            )

            // `clickable` comes before `padding`, so the whole 20dp-padded area is the tap and
            // ripple target, not just the text. The remembered interaction source stays the same
            // across recompositions, so a press in progress keeps its ripple.
            Row(
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onResendInvitationClicked
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The extra 10dp start padding sets the action labels 30dp from the edge, while
                // the header sits at 20dp.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(
                        start = (10.0).dp
                    ),
                    text = stringResource(id = R.string.resend),
                    color = colors.primaryShadow2,
                    style = Type.medium.subtitle2
                )
            }
            Divider(
                modifier = Modifier,
                color = colors.primaryShadow7
            )
            // This row has its own remembered interaction source, so pressing it does not ripple
            // the resend row.
            Row(
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onCancelClicked
                    )
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(
                        start = (10.0).dp
                    ),
                    text = stringResource(id = R.string.cancel_title),
                    color = colors.primaryShadow2,
                    style = Type.medium.subtitle2
                )
            }
            // This trailing divider closes the list below the cancel row.
            Divider(
                modifier = Modifier,
                color = colors.primaryShadow7
            )
        }
    }
}
