/*
 * Non-inclusive popUpTo configurator: the target destination is kept rather than popped.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.PopUpToBuilder

object InstallIosPopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
