/*
 * Renders one entry of a child location history list as a tappable row, with a numbered marker on
 * the left and the location's time above its address on the right. Tapping anywhere on the row
 * sends the location's coordinates to onLocationClicked as a LatLng. The caller sets isFirst,
 * isLast and listSize from the item's position in the list, and these flags decide the 12 dp top
 * and bottom spacing and whether a divider follows the row.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.domain.model.ChildLocation

@Composable
fun ChildLocationItem(
    location: ChildLocation,
    locationNumber: Int,
    isFirst: Boolean,
    listSize: Int,
    isLast: Boolean = false,
    onLocationClicked: (LatLng) -> Unit,
) {
    // Every colour below comes from the palette that AppColor passes into this lambda.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // Only the first item gets top padding, so the list has 12 dp of space before its
            // first row.
            if (isFirst) {
                Spacer(Modifier.height(12.dp))
            }

            // Remembering the source keeps the same instance across recompositions. With
            // indication = null, the row is clickable but shows no ripple or other press feedback.
            val source = remember { MutableInteractionSource() }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable(
                        interactionSource = source,
                        indication = null
                    ) {
                        onLocationClicked(
                            LatLng(
                                location.latitude,
                                location.longitude
                            )
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.wrapContentSize()
                ) {

                    ChildLocationNumber(
                        number = locationNumber
                    )

                }

                // weight(1f) gives this column all the width left after the number column, so a
                // long address wraps instead of running past the row.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 8.dp
                        )
                        .weight(1f)
                ) {

                    Text(
                        text = location.time,
                        color = colors.primaryShadow3,
                        style = Type.semiBold.caption,
                        textAlign = TextAlign.Start,
                    )

                    Text(
                        text = location.address,
                        modifier = Modifier.padding(top = 4.dp),
                        color = colors.primaryShadow1,
                        style = Type.medium.body2,
                        textAlign = TextAlign.Start,
                    )

                }
            }

            // A divider follows every row except the last, and none is drawn when the list holds
            // one item. For example, with listSize = 1 and isLast left at its default of false,
            // the listSize check alone stops the divider.
            if (!isLast && listSize > 1)
                Divider(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth(),
                    color = colors.primaryShadow6,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

            // The last row gets a 12 dp bottom spacer instead of a divider, so an item that is
            // both first and last has spacers above and below.
            if (isLast)
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                )

        }
    }
}
