package de.landavel.safes.presentation.ui.graph

import androidx.navigation.NavGraphBuilder
import de.landavel.safes.base.presentation.handler.UniversalEventHandler

/**
 * Registers no destinations, so the graph it extends is left unchanged.
 */
fun NavGraphBuilder.locationGraph(
    universalEventHandler: UniversalEventHandler,
    hideBottomSheet: () -> Unit,
    onBack: () -> Unit
) {
}
