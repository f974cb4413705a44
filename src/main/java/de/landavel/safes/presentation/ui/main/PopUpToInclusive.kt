/*
 * Pop-up-to configuration that sets inclusive, so the target destination is popped too.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
