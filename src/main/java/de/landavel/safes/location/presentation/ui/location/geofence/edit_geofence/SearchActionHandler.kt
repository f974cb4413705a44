/*
 * Adapts a no-argument search callback to a keyboard action. The KeyboardActionScope is ignored,
 * and onLocationSearchClick runs on each trigger.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.foundation.text.KeyboardActionScope

private class SearchActionHandler(
    private val onLocationSearchClick: () -> Unit
): (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        onLocationSearchClick()
    }
}
