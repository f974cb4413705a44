/*
 * Two-string callback that passes its from and to values, in that order, to the view model's
 * onTimeIntervalChanged.
 */
package de.landavel.safes.location.presentation.ui.location

import kotlin.jvm.internal.Lambda

private class LocationScreenSetDate(
    private val viewModel: LocationViewModel
) : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(from: String, to: String) {
        viewModel.onTimeIntervalChanged(from, to)
    }
}
