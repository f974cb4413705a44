/*
 * Shows the screen-time heading as plain text, with the same string and primaryShadow3 color as
 * ScreenTimeReport but no click handling or icon.
 */
package de.landavel.safes.home.presentation.ui.home.component.smart_screen_average

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.home.R

@Composable
fun ScreenTimeTitle() {
    AppColor {
        Text(
            text = stringResource(id = R.string.home_screen_time),
            color = it.primaryShadow3,
        )
    }
}
