/*
 * Adapts the view model into a (Float) -> Unit callback that passes each fraction unchanged to
 * setRadiusFraction.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

class RadiusFractionSetter(
    private val viewModel: EditGeofenceViewModel
) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        viewModel.setRadiusFraction(fraction)
    }
}
