/*
 * Forwards a tab index unchanged to the view model's onLocationHistoryIntervalTabClick, with no
 * range check made here.
 */
package de.landavel.safes.location.presentation.ui.location

import kotlin.jvm.internal.Lambda

private class LocationScreenHistoryIntervalTab(
    private val viewModel: LocationViewModel
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.onLocationHistoryIntervalTabClick(index)
    }
}
