/*
 * Full-screen picker for a country calling code, with a search field above a scrollable, rounded
 * list of codes. The sheet keeps no state: the caller supplies the search text and the list, and
 * gets edits, picks and cancels back through callbacks. The list is shown as given, so any
 * filtering by the search text is left to the caller.
 */
package de.landavel.safes.authentication.presentation.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

@Composable
fun CallingCodeListSheet(
    callingCodeList: List<CountryCode>,
    onItemClicked: (CountryCode) -> Unit,
    search: String,
    onSearchChanged: (String) -> Unit,
    onCancelClicked: () -> Unit
) {

    // Takes the system back press while the sheet is shown and sends it to the same cancel
    // callback as the search field's cancel.
    BackHandler {
        onCancelClicked()
    }
    AppColor { appColors ->
        Column(modifier = Modifier
            .fillMaxSize()
            .background(appColors.primaryShadow7)
            .padding(horizontal = 16.dp, vertical = 24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Search(
                modifier = Modifier.fillMaxWidth(),
                search = search,
                onSearchChanged = onSearchChanged,
                onCancelClicked = onCancelClicked
            )
            // Clipping before the background makes the background follow the 10dp rounded corners.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors.background)
            ) {
                // isLastItem is true only at the final index; for example, with 5 codes it is true
                // at index 4. An empty list draws no rows.
                itemsIndexed(callingCodeList) { index, countryCode ->
                    CallingCodeItem(
                        item = countryCode,
                        onClick = { onItemClicked(countryCode) },
                        isLastItem = index == callingCodeList.size - 1
                    )
                }
            }
        }
    }
}
