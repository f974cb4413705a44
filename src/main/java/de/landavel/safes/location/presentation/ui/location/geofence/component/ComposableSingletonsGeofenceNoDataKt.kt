/*
 * Holds one composable lambda, the add-geofence icon and label laid out in a RowScope, as a field
 * of a singleton object so every caller shares one instance.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R

/**
 * The lambda is built once, on first access; its content copies lambda1 of
 * ComposableSingletonsGeofenceListKt, so a change to one does not reach the other.
 */
@Suppress("PrivatePropertyName", "ClassName")
object ComposableSingletonsGeofenceNoDataKt {
  // Content of the "add geofence" button
  internal val lambda1: @Composable RowScope.() -> Unit = {
    BaseIcon(iconId = R.drawable.ic_geofence_add)
    Text(
      text = stringResource(R.string.add_geofence),
      modifier = Modifier.padding(8.dp),
      color = Color.White,
      textAlign = TextAlign.Center,
      style = Type.semiBold.button,
    )
  }
}
