/*
 * Draws a full-width header row that leaves its left three fifths blank and fills the remaining
 * two fifths with two centered icon-and-label columns, one built from the free resources and one
 * from the premium resources. It takes no parameters and holds no state, so every call renders the
 * same layout from resources alone.
 */
package de.landavel.safes.payment.presentation.ui.payment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.payment.R

@Composable
fun FeatureHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 3, 1 and 1 split the width left after the 16 dp side padding into 3/5, 1/5 and
        // 1/5; on a 360 dp screen that leaves 328 dp, giving 196.8 dp of blank space and 65.6 dp
        // per column. The 1 dp height lets the spacer be measured without drawing anything.
        Spacer(
            Modifier
                .weight(3f)
                .requiredHeight(1.dp)
        )
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseIcon(iconId = R.drawable.ic_free)
            // The label sits 4 dp below its icon and is always white, whatever the theme.
            Text(
                text = stringResource(R.string.free),
                modifier = Modifier
                    .padding(top = 4.dp),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                style = Type.bold.caption,
            )
        }
        // Mirrors the free column with the premium icon and string, so both columns share equal
        // width.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseIcon(iconId = R.drawable.ic_premium)
            Text(
                text = stringResource(R.string.premium),
                modifier = Modifier
                    .padding(top = 4.dp),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                style = Type.bold.caption,
            )
        }
    }
}
