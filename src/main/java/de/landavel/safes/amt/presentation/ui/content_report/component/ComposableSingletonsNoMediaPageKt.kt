/*
 * Holds a stored composable lambda that renders the empty state shown when there is no media: an
 * image centered above a message, filling the available space. The lambda receives a Colors value
 * and uses its onBackground entry for the text, so callers pass in the current palette when they
 * invoke it.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Composable singletons, different types of lambdas used for the composable param of other non-inline composables.
 */
object ComposableSingletonsNoMediaPageKt {
  /**
   * lambda-1
   */
  internal val lambda_1: @Composable (Colors) -> Unit = { it: Colors ->
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
      // The image comes first in the Column, and the 40 dp top padding on the text below sets the
      // gap between them.
      BaseImage(imageId = R.drawable.pic_media_no_data)
      Text(modifier = Modifier.padding(top = 40.dp), text = stringResource(id = R.string.no_media), color = it.onBackground,
        textAlign = TextAlign.Center, style = Type.semiBold.subtitle2)
    }
  }
}
