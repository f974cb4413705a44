/*
 * Shows the confirmation sheet after a child device is paired: a handle, a success icon, a bold
 * headline, a detail line and a done button, stacked and centered. PairSuccessSheet wraps the
 * content in BaseWrapScaffold and passes onDismiss on as the button's click handler. The content
 * keeps no state of its own. Getting PairSuccessViewModel through the default argument builds it,
 * and building it logs the pairing event.
 */
package de.landavel.safes.child.presentation.ui.pair_success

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
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R

@Composable
fun PairSuccessSheet(onDismiss: () -> Unit, model: PairSuccessViewModel = hiltViewModel()) {
    BaseWrapScaffold {
        PairSuccessContent(onDismiss)
    }
}

@Composable
private fun PairSuccessContent(onDoneClick: () -> Unit) {
    // AppColor hands over the palette as appColors, which colors both text lines.
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            SheetHandle()

            BaseIcon(
                modifier = Modifier.padding(vertical = 32.dp),
                iconId = R.drawable.ic_pair_succeeded,
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 56.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pair_success_message),
                style = Type.bold.body2,
                color = appColors.onBackground,
                textAlign = TextAlign.Center
            )

            // Uses the same padding and centering as the headline, with medium weight, so the two
            // lines read as one block.
            Text(
                modifier = Modifier
                    .padding(horizontal = 56.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.pair_success_message_detail),
                style = Type.medium.body2,
                color = appColors.onBackground,
                textAlign = TextAlign.Center
            )

            // The two padding calls add up: 8dp on every side plus 16dp more at the bottom, which
            // gives 24dp below the button.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .padding(bottom = 16.dp),
                textId = R.string.done,
                onClick = onDoneClick
            )
        }
    }
}
