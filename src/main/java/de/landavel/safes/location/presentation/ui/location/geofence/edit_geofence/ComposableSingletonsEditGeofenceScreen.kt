/*
 * Holds a shared composable lambda that draws the back-arrow icon at a fixed, required 18 dp size,
 * so every caller reuses this one instance.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.BaseIcon

internal val lambda1: @Composable () -> Unit = {
    BaseIcon(
        modifier = Modifier.requiredSize(size = 18.dp), iconId = R.drawable.ic_arrow_back
    )
}
