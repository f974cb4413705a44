package de.landavel.safes.smart_screen.domain.model.smart_screen

import de.landavel.safes.smart_screen.domain.model.RuleState

/*
 * Mutable counterpart of SmartScreenRule that holds its days in a plain List instead of a SnapshotStateList.
 */

data class SelectedSmartScreenRule(
    var state: RuleState,
    val name: String,
    var days: List<Day>,
    val id: String,
    var isCustomized: Boolean
)
