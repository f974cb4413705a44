/*
 * Keeps the back arrow icon as a composable lambda created once in an object, so every caller
 * shares one instance; requiredSize holds it at 18 dp even if the parent's constraints differ.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.R
import de.landavel.safes.base.presentation.ui.component.BaseIcon

internal object ComposableSingletonsLocationScreenKt {
  // Back arrow icon used by the location screen
  internal val lambda_1: @Composable () -> Unit = {
    BaseIcon(Modifier.requiredSize(18.dp), R.drawable.ic_arrow_back)
  }
}
