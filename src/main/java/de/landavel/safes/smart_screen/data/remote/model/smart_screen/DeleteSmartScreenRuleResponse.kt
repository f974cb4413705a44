/*
 * Single-field model that holds the message string for a rule deletion.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

data class DeleteSmartScreenRuleResponse(
    val message:String
)
