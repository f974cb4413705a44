/*
 * Bundles a feature's title, description and icon resource ids with an availability flag that
 * stays mutable after construction.
 */
package de.landavel.safes.features.presentation.ui.features.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FeatureItemData(
    @StringRes val titleId: Int,
    @StringRes val descId: Int,
    @DrawableRes val iconId: Int,
    var available: Boolean = true
) {
    /**
     * A null argument leaves the current flag untouched, and only a non-null value overwrites it.
     */
    fun setAvailable(isAvailable: Boolean?) {
        isAvailable?.let { available = it }
    }
}
