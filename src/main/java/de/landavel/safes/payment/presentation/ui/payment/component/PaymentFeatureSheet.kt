/*
 * Shows a full-width, vertically scrolling column on a fixed two-color gradient that lists premium
 * features. From top to bottom it holds a tap-to-dismiss arrow icon, a title, a feature header and
 * one row per entry of the given list. Each entry is drawn by the composable matching its subtype,
 * with dividers between rows. The caller's onDismiss runs only when the arrow icon is tapped.
 */
package de.landavel.safes.payment.presentation.ui.payment.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.payment.R
import de.landavel.safes.payment.domain.model.DetailedPaymentFeature
import de.landavel.safes.payment.domain.model.Feature
import de.landavel.safes.payment.domain.model.PaymentFeature

@Composable
fun PaymentFeatureSheet(
    featureList: List<Feature>,
    onDismiss: () -> Unit
) {
    // The palette supplied by AppColor is used here only for the divider tint. The background
    // gradient uses fixed colors.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF031636),
                            Color(0xFF280638)
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The interaction source is remembered so it survives recomposition. Together with
            // indication = null, tapping the icon shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            BaseIcon(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onDismiss
                    ),
                iconId = de.landavel.safes.base.R.drawable.ic_arrow_down_small,
                tint = Color.White
            )

            Text(
                text = stringResource(R.string.premium_features),
                color = Color.White,
                style = Type.bold.button
            )

            FeatureHeader()

            // The when has no else branch, so a Feature of any other subtype draws no row. Such an
            // entry still counts toward the divider index.
            featureList.forEachIndexed { index, feature ->
                when (feature) {
                    is PaymentFeature -> {
                        PaymentFeatureItem(item = feature)
                    }

                    is DetailedPaymentFeature -> {
                        DetailedPaymentFeature(item = feature)
                    }
                }
                // Dividers go only between rows. With three features, indices 0 and 1 get one and
                // index 2 does not. An empty or single-item list gets none.
                if (index < featureList.size - 1) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        color = colors.primaryShadow3.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}
