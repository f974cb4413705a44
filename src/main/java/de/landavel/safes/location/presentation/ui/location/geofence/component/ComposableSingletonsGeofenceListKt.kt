/*
 * Keeps two composable content blocks for the geofence list as fields of a singleton object, so
 * callers reuse the same lambda instances instead of building new ones. lambda1 fills a RowScope
 * with the add-geofence icon followed by its white, centered label, and lambda2 is a list item
 * that only adds bottom spacing of AppConstants.mainBottomPadding.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R

/**
 * As vals of an object, both lambdas are created once, when the object is first accessed, and then
 * shared by every caller.
 */
@Suppress("PrivatePropertyName", "ClassName")
object ComposableSingletonsGeofenceListKt {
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

  // Bottom spacing at the end of the list
  internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.requiredHeight(AppConstants.mainBottomPadding))
  }
}
