/*
 * Routes a usage-limit tap on a collection to the edit flow when it already has a rule, otherwise
 * to the new-limit flow.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType

class CollectionUsageLimitClickHandler(
    private val viewModel: SmartAppViewModel,
    private val onCollectionUsageLimitEditClick: () -> Unit,
    private val onCollectionUsageLimitClick: (Boolean) -> Unit,
) : (SmartAppCollection) -> Unit {
    override fun invoke(it: SmartAppCollection) {
        // Done before branching, so the collection is selected in both cases.
        viewModel.selectCollection(it)
        if (it.ruleType == SmartAppRuleType.HasRule) {
            onCollectionUsageLimitEditClick()
        } else {
            viewModel.onUsageLimitCollection()
            onCollectionUsageLimitClick(false)
        }
    }
}
