/*
 * Holds a composable lambda that draws the shared top app bar titled with the set-up-password
 * string.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password

import androidx.compose.runtime.Composable

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar

internal val lambda1 =
    @Composable {
        BaseTopAppBar(R.string.set_up_password)
    }
