/*
 * Holds one prebuilt composable lambda that draws the 18 dp back-arrow icon, so the same instance
 * can be passed wherever it is needed instead of building a new lambda each time.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.BaseIcon

internal object ComposableSingletons {

    val lambda1: @Composable () -> Unit = {
        BaseIcon(
            Modifier.requiredSize(18.dp),
            R.drawable.ic_arrow_back,
        )
    }
}
