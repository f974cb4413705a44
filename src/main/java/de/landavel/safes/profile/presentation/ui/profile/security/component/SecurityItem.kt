package de.landavel.safes.profile.presentation.ui.profile.security.component

import androidx.compose.runtime.Composable

import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItem

/**
 * A security row looks like a profile row; each sits alone in its card, so none has a divider.
 */
@Composable
fun SecurityItem(
    title: Int,
    description: Int,
    icon: Int,
    enabled: Boolean,
    onClick: () -> Unit
) = ProfileItem(title, description, icon, enabled, onClick, bottom = true)
