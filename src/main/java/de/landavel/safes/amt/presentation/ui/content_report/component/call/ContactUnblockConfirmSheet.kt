/*
 * Shows a confirmation sheet for unblocking a contact, laid out as a centered column under a sheet
 * handle. The confirm button reports to onConfirmClick, while the back link and the cancel button
 * both call dismiss, so closing the sheet after a confirmation is left to the caller.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.base.R as BaseR
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ContactUnblockConfirmSheet(title: String, onConfirmClick: () -> Unit, dismiss: () -> Unit) {
    // Colors come from the AppColor lambda, so the text colors below follow the palette it
    // provides.
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()
            // Alignment.Start overrides the column's centered alignment for this link only, and
            // the null indication means a tap shows no ripple; the interaction source is
            // remembered so it is kept across recompositions.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .align(Alignment.Start)
                    .clickable(remember { MutableInteractionSource() }, null) { dismiss() },
                text = stringResource(R.string.back),
                style = Type.medium.caption,
                color = colors.primaryShadow1,
                textAlign = TextAlign.Start,
            )
            // The title argument is substituted into the amt_unblock_confirm_title format string,
            // so it appears inside the localized sentence rather than on its own.
            Text(
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                text = stringResource(R.string.amt_unblock_confirm_title, title),
                style = Type.bold.h6,
            )
            // Confirm only invokes onConfirmClick and does not call dismiss.
            BaseButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    .padding(top = 26.dp, bottom = 8.dp),
                onClick = onConfirmClick
            ) {
                Text(
                    text = stringResource(BaseR.string.confirm),
                    style = Type.semiBold.button,
                    color = colors.primaryShadow7,
                )
            }
            // Cancel is the outlined variant and does the same as the back link above.
            BaseButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
                type = BaseButtonType.Outlined,
                onClick = dismiss
            ) {
                Text(
                    text = stringResource(BaseR.string.cancel),
                    style = Type.semiBold.button,
                    color = colors.primaryShadow1,
                )
            }
        }
    }
}
