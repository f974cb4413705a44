/*
 * Carries the rule id that SmartScreenApi.DeleteSmartScreenRule places at the end of its path.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class DeleteSmartScreenRuleRequest(
    val smartScreenId:String
)
