/*
 * Renders the content of a bottom sheet that asks the user to confirm blocking a contact. A
 * column, centred by default, stacks a drag handle, a left-aligned "back" link, a bold title built
 * from the given title, a filled confirm button and an outlined cancel button. Both the back link
 * and the cancel button call dismiss. The confirm button calls only onConfirmClick, so any closing
 * of the sheet after confirming is left to that callback.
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
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The body runs inside AppColor, whose lambda supplies appColors for the text colours below. The
 * title is passed as a format argument into the amt_block_confirm_title string.
 */
@Composable
fun ContactBlockConfirmSheet(
    title: String,
    onConfirmClick: () -> Unit,
    dismiss: () -> Unit
) = AppColor { appColors ->
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SheetHandle()
        // The clickable overload that takes indication = null also needs an interaction source,
        // and remember keeps the same one across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // align(Alignment.Start) overrides the column's centre alignment for this link only.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
                .align(Alignment.Start)
                .clickable(
                    interactionSource = interactionSource,
                    onClick = dismiss,
                    indication = null, //disable ripple effect
                ),
            text = stringResource(R.string.back),
            textAlign = TextAlign.Start,
            color = appColors.primaryShadow1,
            style = Type.medium.caption
        )
        //center title
        Text(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 8.dp),
            text = stringResource(R.string.amt_block_confirm_title, title),
            textAlign = TextAlign.Center,
            style = Type.bold.h6
        )
        // The 26 dp top padding is what separates the buttons from the title.
        BaseButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp).padding(top = 26.dp, bottom = 8.dp),
            onClick = onConfirmClick
        ){
            // The confirm and cancel labels come from the base module's R, so the name is fully
            // qualified, because the imported R is the amt one.
            Text(
                stringResource(de.landavel.safes.base.R.string.confirm),
                color = appColors.primaryShadow7,
                style = Type.semiBold.button,
            )

        }
        // Outlined style, and it shares its action, dismiss, with the back link.
        BaseButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp).padding(bottom = 8.dp),
            type = BaseButtonType.Outlined,
            onClick = dismiss
        ){
            Text(
                stringResource(de.landavel.safes.base.R.string.cancel),
                color = appColors.primaryShadow1,
                style = Type.semiBold.button
            )

        }

    }
}
