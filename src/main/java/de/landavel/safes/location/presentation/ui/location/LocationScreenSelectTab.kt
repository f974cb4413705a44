/*
 * Forwards the selected tab index unchanged to the view model's selectTab.
 */
package de.landavel.safes.location.presentation.ui.location

import kotlin.jvm.internal.Lambda

private class LocationScreenSelectTab(
    private val viewModel: LocationViewModel
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.selectTab(index)
    }
}
