/*
 * Returns a composable tab label that shows the from string for index 0 and the to string for any
 * other index.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.landavel.safes.base.R

@Composable
internal fun DatePickerTabText(index: Int) = @Composable {
    Text(
        text = stringResource(
            id = when (index) {
                // Only 0 is special-cased, so index 2 or higher also gets the to label.
                0 -> R.string.from
                else -> R.string.to
            }
        )
    )
}
