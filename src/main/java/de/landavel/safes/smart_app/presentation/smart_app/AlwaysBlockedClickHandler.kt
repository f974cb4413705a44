/*
 * Handles an always-block tap on one app by reporting its name to the view model, storing the app
 * as the temporary one, then passing it to the callback.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.smart_app.domain.model.SmartAppSingle

class AlwaysBlockedClickHandler(
    private val viewModel: SmartAppViewModel,
    private val onAlwaysBlockedClick: (SmartAppSingle) -> Unit,
) : (SmartAppSingle) -> Unit {
    override fun invoke(it: SmartAppSingle) {
        viewModel.onAlwaysBlock(it.application.name)
        viewModel.saveTempSmartApp(it)
        onAlwaysBlockedClick(it)
    }
}
