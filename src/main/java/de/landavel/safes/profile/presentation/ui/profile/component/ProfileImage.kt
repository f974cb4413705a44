/*
 * Renders a profile header: a circular avatar, a tappable name row with an edit icon, and an
 * optional account line, all stacked and centred in one column. The caller supplies the values and
 * two callbacks. The composable keeps no state beyond remembered interaction sources, so taps are
 * only forwarded to onEditProfileClicked or onEditNameClicked. Background and text colors come
 * from the palette that AppColor passes to its lambda.
 */
package de.landavel.safes.profile.presentation.ui.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * All three text inputs are nullable, and each null case is handled where it is used below rather
 * than checked up front.
 */
@Composable
fun ProfileImage(
    modifier: Modifier,
    avatar: String?,
    name: String?,
    account: String?,
    onEditProfileClicked: () -> Unit,
    onEditNameClicked: () -> Unit
) {
    AppColor { appColor ->
        Column(
            modifier = modifier.fillMaxWidth()
                .background(appColor.background)
                .padding(
                    top = 40.dp,
                    bottom = 16.dp
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clip comes before background and clickable, so the white fill and the bounded ripple
            // from ripple(false) both stay inside the 68dp circle. A null avatar is passed on as
            // an empty string, together with the placeholder drawable.
            BaseAsyncImage(
                modifier = Modifier.size(68.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(false),
                        onClick = onEditProfileClicked
                    ),
                url = avatar.orEmpty(),
                scale = ContentScale.Crop,
                placeHolderId = R.drawable.ic_set_image
            )
            // The whole full-width row is the rename tap target, and indication is null, so
            // tapping shows no visual feedback. Each interaction source is remembered so it
            // survives recomposition.
            Row(
                modifier = Modifier.padding(
                    top = 12.dp
                ).fillMaxWidth().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onEditNameClicked
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null content description, accessibility services treat the icon as
                // decorative.
                Icon(
                    painter = painterResource(R.drawable.ic_edit_parent),
                    null,
                    modifier = Modifier.size(12.dp)
                )
                // A null name falls back to the placeholder string resource, so the row always
                // shows some text to tap.
                Text(
                    modifier = Modifier.wrapContentSize().padding(start = 10.dp),
                    text = name ?: stringResource(id = R.string.parent_name_place_holder),
                    color = appColor.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.body2
                )
            }
            // When account is null, no account line is added to the layout. Inside let, account is
            // smart-cast to non-null and used directly.
            account?.let {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 8.dp),
                    text = account,
                    color = appColor.primaryShadow3,
                    textAlign = TextAlign.Center,
                    style = Type.regular.subtitle1
                )
            }
        }
    }
}
