/*
 * Draws one entry of a group member list: a 50dp circular avatar loaded from the member's avatar
 * URL, with the member's name beside it, then a closing element below. Colors come from the
 * palette that AppColor passes into the lambda. One text painter built from the name's first
 * letter serves as both the loading placeholder and the error image. isLastItem picks what closes
 * the entry: a divider between members, or a plain gap after the last one.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseTextPainter
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.domain.model.ChannelMember

@Composable
fun GroupMemberItem(
    item: ChannelMember,
    isLastItem: Boolean
) = AppColor { appColors ->
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Remembered, so the same measurer is kept across recompositions and used by the
            // painter to lay out the initial letter.
            val measurer = rememberTextMeasurer()
            // Initial of the member's name, shown while the avatar loads or when it fails
            val ph = BaseTextPainter(
                appColors.primaryShadow3,
                Size(50F, 50F),
                measurer,
                if (item.name.isNotEmpty()) item.name.substring(0, 1).uppercase() else ""
            )
            // requiredSize keeps the avatar at 50dp even if the parent's constraints differ. Clip
            // comes before border, so the image is cut to a circle and the 1dp ring follows that
            // same circle.
            BaseAsyncImage(
                modifier = Modifier
                    .requiredSize(50.dp)
                    .clip(CircleShape)
                    .border(1.dp, appColors.primaryShadow5, CircleShape),
                url = item.avatar.orEmpty(),
                error = ph,
                placeHolder = ph
            )

            // weight(1F) gives the name all the row width left after the avatar and its 16dp gap,
            // so a long name stays inside the row's end padding.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1F),
                text = item.name,
                color = appColors.onBackground,
                textAlign = TextAlign.Start,
                style = Type.semiBold.body1
            )
        }
        // For three members, the first two get a divider and the third gets the spacer. A divider
        // takes 12dp above, 1dp of line and 12dp below, or 25dp in all. The last item keeps only a
        // 12dp gap at the bottom.
        if (!isLastItem) {
            Divider(
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 30.dp)
                    .height(1.dp),
                color = appColors.primaryShadow6
            )
        } else {
            Spacer(
                Modifier.height(12.dp)
            )
        }
    }
}
