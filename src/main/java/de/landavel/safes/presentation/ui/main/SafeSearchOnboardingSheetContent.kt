/*
 * Supplies the safe search onboarding sheet as bottom sheet content, in the form of a composable
 * that takes a column scope and a back stack entry.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.safe_search.presentation.ui.safe_search.onboarding.SafeSearchOnboardingSheet
import kotlinx.coroutines.CoroutineScope

internal class SafeSearchOnboardingSheetContent(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        it: NavBackStackEntry,
    ) {
        // The sheet sends no event. Its single callback only passes the coroutine scope and sheet
        // state to hideBottomSheet.
        SafeSearchOnboardingSheet(
            onDismiss = {
                hideBottomSheet(scope, bottomSheetState)
            },
        )
    }
}
