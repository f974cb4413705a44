/*
 * Draws one full-width row that puts a feature's name beside its free-tier and premium-tier
 * details, in white bold caption text, so stacked rows form a table whose columns line up.
 */
package de.landavel.safes.payment.presentation.ui.payment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.payment.domain.model.DetailedPaymentFeature

@Composable
fun DetailedPaymentFeature(item: DetailedPaymentFeature) {
    // Weights 3, 1 and 1 split the width left after the 16dp side padding into fifths: on a 360dp
    // screen 328dp remains, giving the name 196.8dp and each detail 65.6dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = item.name,
            modifier = Modifier.weight(3f),
            color = Color.White,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = Type.bold.caption,
        )
        // The detail values are centred in equal columns, so they line up vertically across rows
        // whatever their text length.
        Text(
            text = item.detailInFree,
            modifier = Modifier.weight(1f),
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = Type.bold.caption,
        )
        // Because it comes last, the premium detail takes the rightmost fifth of the row.
        Text(
            text = item.detailInPremium,
            modifier = Modifier.weight(1f),
            color = Color.White,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = Type.bold.caption,
        )
    }
}
