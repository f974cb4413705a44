/*
 * Holds a composable lambda that draws the shared top app bar titled with the create-pin-code
 * string.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code

import androidx.compose.runtime.Composable

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar

internal val lambda1 =
    @Composable {
        BaseTopAppBar(R.string.create_pin_code)
    }
