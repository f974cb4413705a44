/*
 * Builds the delete-confirmation bottom sheet for a smart-screen rule from navigation arguments.
 * The rule state and the day list arrive as JSON strings and are parsed with the shared Gson
 * instance, while the other fields are read as plain arguments. All of them are put back together
 * into a SmartScreenRule. Confirming sends a delete event and hides the sheet, and dismissing only
 * hides it, both through the injected scope and sheet state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry

import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.presentation.Arg
import de.landavel.safes.smart_screen.domain.model.RuleState
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.confirm_delete_smart_screen.ConfirmDeleteSmartScreenSheet

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope

internal class ConfirmDeleteSmartScreenBottomSheet(
    private val universalEventHandler: UniversalEventHandler,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        it: NavBackStackEntry
    ) {
        val state = it.arguments?.getString(Arg.state.key) ?: Arg.state.defaultValue!!
        // A malformed state string makes Gson throw, and runCatching turns that into null, which
        // later becomes RuleState.Deactivated.
        val ruleState = runCatching {
            JsonUtil.gson.fromJson(state, RuleState::class.java)
        }.getOrNull()
        val name = it.arguments?.getString(Arg.name.key) ?: Arg.name.defaultValue!!
        val daysJson = it.arguments?.getString(Arg.days.key) ?: Arg.days.defaultValue!!
        val daysListType: Type = DayListTypeToken().type
        // Unparseable day JSON also becomes null and then an empty list, so the sheet still opens,
        // showing no days.
        val days = runCatching { JsonUtil.gson.fromJson<List<Day>>(daysJson, daysListType) }.getOrNull()
        val id = it.arguments?.getString(Arg.id.key) ?: Arg.id.defaultValue!!
        // Bundle.getBoolean returns false for a missing key, so the Arg default is used only when
        // the entry has no arguments bundle at all.
        val isCustomized = it.arguments?.getBoolean(Arg.isCustomized.key) ?: Arg.isCustomized.defaultValue!!
        ConfirmDeleteSmartScreenSheet(
            rule = SmartScreenRule(
                state = ruleState ?: RuleState.Deactivated,
                name = name,
                days = SnapshotStateList<Day>().apply { addAll(days ?: emptyList()) },
                isCustomized = isCustomized,
                id = id
            ),
            onDeleteClicked = DeleteSmartScreenAction(universalEventHandler, scope, bottomSheetState),
            dismiss = HideBottomSheetAction(scope, bottomSheetState)
        )
    }
}
