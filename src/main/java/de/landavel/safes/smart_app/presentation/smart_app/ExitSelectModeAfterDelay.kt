/*
 * Turns select mode off after a 1000 ms delay; cancelling the coroutine during the delay skips the
 * reset.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import kotlinx.coroutines.delay

private suspend fun exitSelectModeAfterDelay(viewModel: SmartAppViewModel) {
    delay(1000)
    viewModel.setIsSelectMode(false)
}
