/*
 * Runs the showBottomNav callback when the surrounding DisposableEffect is disposed, such as on
 * leaving composition.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.runtime.DisposableEffectResult

private class ShowBottomNavDisposable(private val showBottomNav: () -> Unit) : DisposableEffectResult {
    override fun dispose() = showBottomNav()
}
