/*
 * Implements DisposableEffectResult with a dispose that does nothing on cleanup.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import androidx.compose.runtime.DisposableEffectResult

class DisposeEffectResult : DisposableEffectResult {
    override fun dispose() {
    }
}
