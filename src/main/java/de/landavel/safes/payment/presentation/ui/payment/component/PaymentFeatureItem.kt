/*
 * Renders one row of a feature comparison for a PaymentFeature. The left cell shows the feature
 * name, plus a badge when the feature is flagged new. Two icons follow, showing whether the free
 * and the premium tier include the feature. The outer row splits its width by weights 3, 1 and 1,
 * after the 16 dp horizontal padding.
 */
package de.landavel.safes.payment.presentation.ui.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.payment.R
import de.landavel.safes.payment.domain.model.PaymentFeature

@Composable
fun PaymentFeatureItem(item: PaymentFeature) {
    // The colors from AppColor set the badge background and text, while the name stays in fixed
    // white.
    AppColor { colors ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 3 against the icons' weight 1 gives this cell 3/5 of the row. For example, a
            // 360 dp row leaves 328 dp after padding, so the name gets 196.8 dp and each icon gets
            // 65.6 dp.
            Row(
                modifier = Modifier.weight(3f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = item.name,
                    color = Color.White,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = Type.bold.caption
                )
                if (item.new) {
                    // The modifier order forms a pill: the first padding is a 4 dp gap outside the
                    // rounded background, and the second padding insets the label inside it.
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .background(
                                colors.secondaryShadow1,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(
                                horizontal = 4.dp,
                                vertical = 2.dp
                            )
                            .wrapContentSize(),
                        text = stringResource(R.string.new_keyword),
                        color = colors.onBackground,
                        textAlign = TextAlign.Center,
                        style = Type.bold.overline
                    )
                }
            }
            // Both tiers use the same pair of drawables, so true shows the available icon and
            // false shows the not-available icon.
            val freeIconRes =
                if (item.availableInFree) R.drawable.ic_feature_available else R.drawable.ic_feature_not_available
            val premiumIconRes =
                if (item.availableInPremium) R.drawable.ic_feature_available else R.drawable.ic_feature_not_available

            // The free column comes before the premium one, so swapping these calls swaps the
            // columns' meaning.
            BaseIcon(
                modifier = Modifier.weight(1f),
                iconId = freeIconRes
            )

            BaseIcon(
                modifier = Modifier.weight(1f),
                iconId = premiumIconRes
            )
        }
    }
}
