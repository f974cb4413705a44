/*
 * Shows a centred placeholder message from the no_data string resource, filling all the space its
 * parent offers.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

@Composable
fun NoData() {
    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The text colour is primaryShadow4 from the colors that AppColor hands to its lambda,
            // and the style is the regular body1 from the shared Type theme.
            Text(text = stringResource(id = R.string.no_data),
                color = colors.primaryShadow4,
                style = Type.regular.body1)
        }
    }
}
