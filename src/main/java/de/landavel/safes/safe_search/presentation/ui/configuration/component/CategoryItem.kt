/*
 * Renders one category as a row in a stacked card list, with its name on the left and a switch
 * that shows and toggles whether it is blocked. The caller passes the row's position so corners
 * and dividers join rows into one card, and a loading flag that locks the switch.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Category

@Composable
fun CategoryItem(
    item: Category,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onItemCheckChanged: (Boolean) -> Unit,
    isLoading: Boolean
) {

    val cornerRadius = 10.dp
    // Last wins over first, so an item that is both gets only its bottom corners rounded; middle
    // rows stay square so neighbours meet flush.
    val shape = if(isLastItem) {
        RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius)
    }
    else if(isFirstItem){
        RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
    }
    else {
        RectangleShape
    }


    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = shape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 18.dp)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = item.name,
                    style = Type.medium.subtitle2,
                    color = colors.onBackground,
                    modifier = Modifier.weight(1f)
                )
                // Only Blocked shows as checked. The switch is disabled while loading, and the
                // toggled value goes straight to the caller.
                BaseSwitch(checked = item.blockState == BlockState.Blocked, enabled = isLoading.not(), onCheckChanged = onItemCheckChanged)
            }

            when {
                // Only the last row skips the divider, so dividers separate rows without trailing
                // the card.
                isLastItem -> {
                    // nothing to draw
                }
                else -> {
                    Divider(
                        color = colors.primaryShadow6,
                        thickness = 1.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp, vertical = 0.dp)
                    )
                }
            }

        }
    }

}
