/*
 * Supplies a lazy-list item that is an empty Spacer padded at the bottom by
 * AppConstants.mainBottomPadding.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

/**
 * Typed as a LazyItemScope extension so it can be passed directly as item content.
 */
internal val childManagementBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(bottom = AppConstants.mainBottomPadding))
}
