/*
 * Shows a centered message and a full-width OK button in a single column, for use as sheet
 * content. It keeps no state; the caller decides when it appears, and onDismiss is the only way
 * out.
 */
package de.landavel.safes.smart_app.presentation.not_available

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

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R

@Composable
fun UsageLimitNotAvailableSheet(onDismiss: () -> Unit) {
    // Colors come from the AppColor lambda, so the message follows whatever palette AppColor
    // provides.
    AppColor { colors ->
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The Column only centers the Text box; TextAlign.Center also centers each line of a
            // wrapped message.
            Text(
                text = stringResource(id = R.string.not_available_for_ios),
                modifier = Modifier.padding(16.dp),
                color = colors.primaryShadow1,
                textAlign = TextAlign.Center,
                style = Type.semiBold.subtitle1
            )

            // fillMaxWidth comes before padding, so the button spans the width less 16dp on each
            // side. Its click only forwards onDismiss.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textId = R.string.ok,
                onClick = onDismiss
            )
        }
    }
}
