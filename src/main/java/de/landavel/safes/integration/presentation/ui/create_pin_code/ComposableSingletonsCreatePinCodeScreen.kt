/*
 * Holds a reusable composable top app bar for the create-pin-code screen, titled from a string
 * resource over a transparent background.
 */
package de.landavel.safes.integration.presentation.ui.create_pin_code

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.integration.R

internal val topAppBar: @Composable () -> Unit = {
    BaseTopAppBar(
        titleId = R.string.create_pin_code,
        backgroundColor = Color.Transparent
    )
}
