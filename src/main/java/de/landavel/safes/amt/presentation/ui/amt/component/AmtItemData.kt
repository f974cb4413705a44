/*
 * Holds the string, description and drawable resource ids that describe one item.
 */
package de.landavel.safes.amt.presentation.ui.amt.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AmtItemData(
    @StringRes val titleId: Int,
    @StringRes val descId: Int,
    @DrawableRes val iconId: Int
)
