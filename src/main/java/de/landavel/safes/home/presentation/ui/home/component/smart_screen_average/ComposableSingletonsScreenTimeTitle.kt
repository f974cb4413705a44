/*
 * Holds one composable lambda that draws a centered title row: an icon followed by the bold screen
 * time average caption, with the text color taken from the Colors value the caller passes in. The
 * object keeps no other state, and the lambda reads nothing but its argument and resources.
 */
package de.landavel.safes.home.presentation.ui.home.component.smart_screen_average

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

object ComposableSingletonsScreenTimeTitle {
  // Screen time average title row, drawn with the given app colors
  internal var `lambda-1`: @Composable (appColors: Colors) -> Unit = { appColors ->
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(36.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The image comes first and the text has no padding of its own, so the two sit directly side
      // by side inside the 36dp padding around the row.
      BaseImage(imageId = R.drawable.ic_screen_time_average)
      Text(
        text = stringResource(id = R.string.home_screen_time_average),
        color = appColors.primaryShadow1,
        style = Type.bold.subtitle1
      )
    }
  }
}
