/*
 * Draws one row of a calling-code picker: a tappable column with a flag image, the country name
 * and its calling code, plus a divider under every row except the last. The AppColor lambda
 * supplies the colors used by the image border, both texts and the divider. The caller decides
 * which row is last and what a tap does.
 */
package de.landavel.safes.authentication.presentation.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * isLastItem should be true only for the final entry, so the list ends without a trailing divider;
 * the whole column, divider included, reacts to onClick.
 */
@Composable
fun CallingCodeItem(item: CountryCode, onClick: () -> Unit, isLastItem: Boolean) {
    AppColor { appColors ->
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The flag is nullable, so null is replaced before it reaches GlideImage.
                // requiredSize fixes the image at 26 by 17.5 dp whatever the row allows. Clip and
                // border use the same 2 dp corner shape, so the border follows the rounded edge.
                GlideImage(
                    imageModel = item.flag ?: "",
                    modifier =
                    Modifier
                        .padding(horizontal = 8.dp)
                        .requiredSize(width = 26.dp, height = 17.5.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .border(0.5.dp, appColors.primaryShadow1, RoundedCornerShape(2.dp)),
                )
                // weight(1f) gives the name all width left after the flag and the calling code.
                // This pushes the code to the row's end, so a long name is squeezed instead of the
                // code.
                Text(
                    text = item.name,
                    modifier =
                    Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    color = appColors.primary,
                    style = Type.medium.body2,
                )
                // With no weight, the calling code keeps its natural width.
                Text(
                    text = item.callingCode,
                    color = appColors.onBackground,
                    style = Type.medium.button,
                )
            }
            if (!isLastItem) {
                // The 12 dp horizontal inset matches the row padding, so the line lines up with
                // the row content rather than running to the edges.
                Divider(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp,
                    startIndent = 0.dp,
                )
            }
        }
    }
}
