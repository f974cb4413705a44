/*
 * Callback that stores the selected index unchanged in shared Compose state, with no range check.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.runtime.MutableState

internal class TypeSelectedAction(private val typeState: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        typeState.value = index
    }
}
