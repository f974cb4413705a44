/*
 * Handles a usage-limit tap on one app: when the view model's platform is iOS, only the
 * not-available sheet opens; otherwise the name is reported, the app selected and a flow opened.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.model.SmartAppSingle

class UsageLimitClickHandler(
    private val viewModel: SmartAppViewModel,
    private val navigateToNotAvailableForIosSheet: () -> Unit,
    private val onUsageLimitEditClick: (String) -> Unit,
    private val onUsageLimitClick: (Boolean) -> Unit,
) : (SmartAppSingle) -> Unit {
    override fun invoke(it: SmartAppSingle) {
        if (viewModel.platform == Platform.Ios) {
            navigateToNotAvailableForIosSheet()
        } else {
            viewModel.onSetLimit(it.application.name)
            viewModel.selectCollection(it)
            // HasRule opens editing keyed by the app name; any other rule type opens the new-limit
            // flow with false.
            if (it.ruleType == SmartAppRuleType.HasRule) {
                onUsageLimitEditClick(it.application.name)
            } else {
                onUsageLimitClick(false)
            }
        }
    }
}
