/*
 * Picks which list sheet to show for the given sheetType and passes it the same country list,
 * search text and callbacks. The calling-code sheet and the country-name sheet differ only in
 * which click callback they get. While this selector is composed, the system back press calls
 * dismiss.
 */
package de.landavel.safes.authentication.presentation.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

import de.landavel.safes.authentication.presentation.ui.SheetType
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

@Composable
fun SheetSelector(
    sheetType: SheetType,
    callingCodeList: List<CountryCode>,
    onCountryNameClicked: (countryCode: CountryCode) -> Unit,
    onCountryCodeClicked: (countryCode: CountryCode) -> Unit,
    search: String,
    onSearchChanged: (String) -> Unit,
    onCancelClicked: () -> Unit,
    dismiss: () -> Unit,
) {

    // Back calls dismiss rather than onCancelClicked, and this handler is active only while the
    // selector is in the composition.
    BackHandler { dismiss() }

    when {
        // Any other sheetType value shows no sheet, but back presses are still caught.
        sheetType == SheetType.CallingCode -> {
            CallingCodeListSheet(
                callingCodeList = callingCodeList,
                onItemClicked = onCountryCodeClicked,
                search = search,
                onSearchChanged = onSearchChanged,
                onCancelClicked = onCancelClicked,
            )
        }

        sheetType == SheetType.CountryName -> {
            // The same callingCodeList is used as the country list here, with onCountryNameClicked
            // as the click callback.
            CountryNameListSheet(
                countryList = callingCodeList,
                onItemClicked = onCountryNameClicked,
                search = search,
                onSearchChanged = onSearchChanged,
                onCancelClicked = onCancelClicked,
            )
        }
    }
}
