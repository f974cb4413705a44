/*
 * Holds Android resource ids for a security item's title, description and icon, and the
 * annotations let lint check each id's type.
 */
package de.landavel.safes.profile.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SecurityItemData(
    @param:StringRes val titleId: Int,
    @param:StringRes val descriptionId: Int,
    @param:DrawableRes val iconId: Int
)
