/*
 * Exposes the view model's radius setter as a (Float) -> Unit, passing each fraction through
 * unchanged.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

internal class RadiusFractionSetter(
    private val viewModel: AddGeofenceViewModel
) : (Float) -> Unit {

    override fun invoke(fraction: Float) {
        viewModel.setRadiusFraction(fraction)
    }
}
