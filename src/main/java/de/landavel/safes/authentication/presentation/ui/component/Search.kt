/*
 * Draws a one-row search bar: a filled text field that takes the width left over, followed by a
 * tappable cancel label. The field shows the search value it is given and passes each edit to
 * onSearchChanged, so the caller holds the text and must pass the new value back for typing to
 * appear. Tapping the label only calls onCancelClicked.
 */
package de.landavel.safes.authentication.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun Search(
    modifier: Modifier = Modifier,
    search: String,
    onSearchChanged: (String) -> Unit,
    onCancelClicked: () -> Unit
) {
    AppColor { appColor ->
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the Row measures the cancel label first, and the field then fills
            // whatever width is left, so the label keeps its full size.
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                value = search,
                onValueChanged = onSearchChanged,
                hint = stringResource(id = R.string.search),
                leadingIcon = R.drawable.ic_search,
            )

            // The tap shows no ripple or other indication, and the interaction source is
            // remembered so it survives recomposition. Padding comes after clickable, so the 12 dp
            // gap is part of the tappable area.
            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier
                    .wrapContentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCancelClicked,
                    )
                    .padding(start = 12.dp),
                style = Type.medium.body2,
                color = appColor.primaryShadow3,
            )
        }
    }
}
