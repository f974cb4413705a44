/*
 * Draws a single-line search field as a rounded white box with a thin border, a leading search
 * icon and an editable text area. The field keeps no text state of its own: it shows searchQuery
 * and sends every edit to onSearchQueryChanged, so the caller must store the new value and pass it
 * back for typing to appear. A hint string sits under the input only while the query is empty.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R

/**
 * requiredHeight keeps the bar at this height even when the parent's constraints would allow
 * another.
 */
private val DefaultSmartAppSearchBarHeight = 48.dp

@Composable
fun SmartAppSearchTextField(
  modifier: Modifier,
  searchQuery: String,
  onSearchQueryChanged: (String) -> Unit
) {
  AppColor { colors ->
    Box(
      modifier = modifier
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp)
        .requiredHeight(DefaultSmartAppSearchBarHeight)
        .fillMaxWidth()
        .background(
          shape = RoundedCornerShape(10.dp),
          color = Color.White
        )
        .border(
          width = 1.dp,
          color = colors.primaryShadow6,
          shape = RoundedCornerShape(10.dp)
        )
    ) {
      // matchParentSize fills the 48dp box, so the icon and text centre vertically inside the
      // border.
      Row(
        modifier = Modifier.matchParentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        BaseIcon(
          modifier = Modifier
            .padding(start = 18.dp)
            .requiredSize(14.dp),
          iconId = R.drawable.ic_smart_app_search,
        )
        // weight(1f) gives the text area all the width left after the icon's 18dp padding and 14dp
        // size.
        Box(
          modifier = Modifier
            .weight(1f)
            .padding(horizontal = 10.dp)
        ) {
          // The hint and the input share this Box and overlap, so the hint shows through until the
          // first character is typed.
          if (searchQuery.isEmpty()) {
            Text(
              text = stringResource(id = R.string.search),
              style = Type.medium.body2,
              color = colors.primaryShadow4
            )
          }
          BasicTextField(
            modifier = Modifier.fillMaxWidth(),
            value = searchQuery,
            textStyle = Type.medium.body2.copy(
              color = colors.primaryShadow3
            ),
            onValueChange = onSearchQueryChanged,
            singleLine = true,
          )
        }
      }
    }
  }
}
