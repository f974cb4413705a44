/*
 * Handles an always-allow tap on one app by reporting its name to the view model, storing the app
 * as the temporary one, then passing it to the callback.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.smart_app.domain.model.SmartAppSingle

class AlwaysAllowedClickHandler(
    private val viewModel: SmartAppViewModel,
    private val onAlwaysAllowedClick: (SmartAppSingle) -> Unit,
) : (SmartAppSingle) -> Unit {
    override fun invoke(it: SmartAppSingle) {
        viewModel.onAlwaysAllow(it.application.name)
        viewModel.saveTempSmartApp(it)
        onAlwaysAllowedClick(it)
    }
}
