/*
 * Holds one platform entry's display data: a string resource ID, a drawable resource ID and an
 * enabled flag.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PlatformItemData(
    @StringRes val titleId: Int,
    @DrawableRes val imageId: Int,
    val isEnabled: Boolean,
)
