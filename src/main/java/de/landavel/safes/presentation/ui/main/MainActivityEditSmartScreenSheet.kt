/*
 * Builds the edit bottom sheet for a smart-screen rule from navigation arguments, in the same way
 * as the delete sheet. Here the days are parsed as SerializableDay JSON and passed through getDays
 * before they fill the rule's SnapshotStateList<Day>. The sheet gets three callbacks: one hides it
 * through the captured scope and sheet state, one opens payment with the Context, and one sends an
 * update event through the handler.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context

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
import de.landavel.safes.smart_screen.domain.model.smart_screen.SerializableDay
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen.EditSmartScreenSheet

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope

internal class MainActivityEditSmartScreenSheet(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val universalEventHandler: UniversalEventHandler
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        it: NavBackStackEntry
    ) {
        val state = it.arguments?.getString(Arg.state.key) ?: Arg.state.defaultValue!!
        // If Gson fails on the state string, the error is swallowed as null, and
        // RuleState.Deactivated replaces it when the rule is built.
        val ruleState = runCatching {
            JsonUtil.gson.fromJson(state, RuleState::class.java)
        }.getOrNull()
        val name = it.arguments?.getString(Arg.name.key) ?: Arg.name.defaultValue!!
        val daysJson = it.arguments?.getString(Arg.days.key) ?: Arg.days.defaultValue!!
        // Reading the type from a TypeToken subclass keeps the List<SerializableDay> generic at
        // runtime for Gson.
        val daysListType: Type = SerializableDayListTypeToken().type
        // A parse failure leaves days null, and getDays receives that null rather than an
        // exception.
        val days = runCatching { JsonUtil.gson.fromJson<List<SerializableDay>>(daysJson, daysListType) }.getOrNull()
        val finalDays = getDays(days)
        val id = it.arguments?.getString(Arg.id.key) ?: Arg.id.defaultValue!!
        // Bundle.getBoolean returns false when the key is absent, so the Arg default applies only
        // when the arguments bundle itself is null.
        val isCustomized = it.arguments?.getBoolean(Arg.isCustomized.key) ?: Arg.isCustomized.defaultValue!!
        EditSmartScreenSheet(
            rule = SmartScreenRule(
                state = ruleState ?: RuleState.Deactivated,
                name = name,
                days = SnapshotStateList<Day>().apply { addAll(finalDays) },
                isCustomized = isCustomized,
                id = id
            ),
            dismiss = HideBottomSheetAction(scope, bottomSheetState),
            navigateToPayment = BottomSheetPaymentAction(context),
            updateSmartScreens = BottomSheetUpdateEvent(universalEventHandler)
        )
    }
}
