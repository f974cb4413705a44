/*
 * On dispose, sets the activity window's soft input mode to SOFT_INPUT_STATE_UNSPECIFIED; a null
 * activity or window makes this a no-op.
 */
package de.landavel.safes.chat.presentation.ui.chat

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

internal class SoftInputModeReset(private val activity: Activity?) : DisposableEffectResult {

        override fun dispose() {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        }

}
