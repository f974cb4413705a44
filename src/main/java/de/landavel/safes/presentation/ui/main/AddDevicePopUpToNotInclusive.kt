/*
 * Sets inclusive to false, so the popUpTo target itself stays on the back stack.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.PopUpToBuilder

object AddDevicePopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
