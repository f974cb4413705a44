package de.landavel.safes.web.presentation.ui.configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

/**
 * List items that only add a spacer of the main bottom padding height.
 */
object ComposableSingletonsWebFilterConfigurationScreenKt {

    /**
     * requiredHeight keeps the full bottom padding height even when the incoming constraints are
     * smaller.
     */
    internal val categoryListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.requiredHeight(AppConstants.mainBottomPadding))
    }

    /**
     * Identical to categoryListBottomSpacer, so a padding change made in only one of them makes the two spacers
     * differ.
     */
    internal val exceptionListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.requiredHeight(AppConstants.mainBottomPadding))
    }
}
