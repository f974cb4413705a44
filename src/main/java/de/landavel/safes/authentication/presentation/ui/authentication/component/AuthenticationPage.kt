/*
 * Lays out one authentication page from three resource ids: a full-width square holding the image,
 * then a centred title and a centred description stacked from the top. Colours come from the
 * palette AppColor passes to its content, and text styles come from Type, so callers choose only
 * what to show.
 */
package de.landavel.safes.authentication.presentation.ui.authentication.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
internal fun AuthenticationPage(
    modifier: Modifier = Modifier,
    imageId: Int,
    titleId: Int,
    descriptionId: Int
) {
    // Both texts take onBackground from the colors AppColor passes in, so their colour follows
    // that palette.
    AppColor { colors ->
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Square area with the image centered inside it
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            ) {
                val image = createRef()
                // The padding comes after fillMaxSize, so in a 360dp-wide square the image is
                // given 260 by 360dp of room.
                BaseImage(
                    Modifier
                        .fillMaxSize()
                        .padding(start = 50.dp, end = 50.dp)
                        .constrainAs(image) {
                            // Linking all four edges to the parent centres the image both ways
                            // inside the square.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    imageId
                )
            }
            // Since fillMaxWidth makes the text span the column, the lines are centred by
            // textAlign; its 50dp side insets match the image's.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 50.dp, end = 50.dp),

                text = stringResource(titleId),
                color = colors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.bold.h4
            )
            // The 40dp insets make the description 20dp wider than the title (280dp against 260dp
            // on a 360dp screen), with a 12dp gap above it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 40.dp, top = 12.dp, end = 40.dp),

                text = stringResource(descriptionId),
                color = colors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.semiBold.subtitle2
            )
        }
    }

}
