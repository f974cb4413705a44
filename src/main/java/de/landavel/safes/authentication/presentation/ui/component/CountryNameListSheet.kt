/*
 * Shows a full-screen sheet with a search field above a scrollable list of country codes. The
 * caller owns the search text and the list. Edits go out through onSearchChanged, and the sheet
 * does no filtering of its own. Tapping a row sends that row's CountryCode to onItemClicked.
 */
package de.landavel.safes.authentication.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

@Composable
fun CountryNameListSheet(
    countryList: List<CountryCode>,
    onItemClicked: (CountryCode) -> Unit,
    search: String,
    onSearchChanged: (search: String) -> Unit,
    onCancelClicked: () -> Unit
) {
    // The sheet's backdrop uses primaryShadow7, and the list panel uses the background color, so
    // the list stands out from the sheet.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.primaryShadow7)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Search(
                modifier = Modifier.fillMaxWidth(),
                search = search,
                onSearchChanged = onSearchChanged,
                onCancelClicked = onCancelClicked,
            )

            // Clip comes before background so the background is drawn inside the 10dp rounded
            // corners.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxSize()
                    .clip(shape = RoundedCornerShape(10.dp))
                    .background(colors.background)
            ) {
                // Rows are built by index so each one can tell whether it is last. With three
                // countries, only index 2 gets isLastItem true. An empty list gives no rows.
                items(
                    count = countryList.size
                ) { index ->
                    val code = countryList[index]
                    CountryItem(
                        item = code,
                        onClick = { onItemClicked(code) },
                        isLastItem = index == countryList.size - 1
                    )
                }
            }
        }
    }
}
