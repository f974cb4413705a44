/*
 * Bundles one profile row's title, description and icon ids, its click callback and optional
 * styling defaults.
 */
package de.landavel.safes.profile.presentation.ui.profile.component

import androidx.compose.ui.graphics.Color

data class ProfileItemData(
    val titleId: Int,
    val descriptionId: Int,
    val iconId: Int,
    val enabled: Boolean = true,
    val onClicked: () -> Unit,
    val titleColor: Color = Color.Unspecified,
    val hasMoreIcon: Boolean = true
)
