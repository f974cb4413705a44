/*
 * No-argument callback that forwards a date click to the captured view model's onDateClick.
 */
package de.landavel.safes.location.presentation.ui.location

import kotlin.jvm.internal.Lambda

private class LocationScreenDateClicked(
    private val viewModel: LocationViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.onDateClick()
    }
}
