/*
 * Adapts the no-argument onLocationSearchClick into a keyboard action handler, ignoring the
 * KeyboardActionScope it receives.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.foundation.text.KeyboardActionScope

private class SearchKeyboardAction(private val onLocationSearchClick: () -> Unit): (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        onLocationSearchClick()
    }
}
