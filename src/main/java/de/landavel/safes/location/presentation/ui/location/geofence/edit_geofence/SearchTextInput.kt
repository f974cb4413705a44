/*
 * Renders a single-line search field whose text is owned by the caller. Each keystroke goes to
 * onSearchValueChanged, and the field shows whatever searchLocation comes back. The keyboard's
 * Search action and the trailing icon both call onSearchClicked, so either one starts the same
 * search.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction

import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * The address search field; the search runs from the keyboard action or the search icon.
 */
@Composable
internal fun SearchTextInput(
    modifier: Modifier,
    appColors: Colors,
    onSearchClicked: () -> Unit,
    searchLocation: String?,
    onSearchValueChanged: (String) -> Unit
) {
    // A null searchLocation shows as an empty field. The field keeps no text of its own, so typing
    // has no visible effect unless the caller feeds the new value back.
    TextField(
        value = searchLocation.orEmpty(),
        onValueChange = onSearchValueChanged,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchClicked() }),
        trailingIcon = {
            IconButton(onClick = onSearchClicked) {
                // The icon has no content description. Its tint follows the primary color of the
                // given palette.
                Icon(Icons.Default.Search, contentDescription = null, tint = appColors.primary)
            }
        },
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
    )
}
