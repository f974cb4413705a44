/*
 * Builds the empty-state content for the case with no child: a full-size column that stacks an
 * illustration, a centered title and a downward arrow. Arrangement.Bottom pushes all three to the
 * bottom edge. The bottom padding keeps them above the app's main bottom area by an extra 22 dp.
 * The caller supplies Colors, and the title color is taken from them.
 */
package de.landavel.safes.home.presentation.ui.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

object ComposableSingletons {
    @Suppress("ktlint:standard:function-naming")
    internal val noChildContent: @Composable (colors: Colors) -> Unit = { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = AppConstants.mainBottomPadding + 22.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth with aspectRatio(1f) makes the image square, so a 360 dp wide column
            // gives an image 360 dp tall.
            BaseImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                imageId = R.drawable.img_home_no_child
            )
            // wrapContentSize keeps the title at its measured size, and the 16 dp bottom padding
            // sets the gap to the arrow.
            Text(
                text = stringResource(id = R.string.no_child_title),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(bottom = 16.dp),
                color = colors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.medium.subtitle2
            )
            // Horizontal padding adds 16 dp on each side of the arrow's measured width without
            // scaling the image.
            BaseImage(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 16.dp),
                imageId = R.drawable.img_home_arrow_down
            )
        }
    }
}
