/*
 * Defines three composable lambdas, and each one emits a single vertical spacer as an item in a
 * lazy list.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.constant.AppConstants

// Spacer items used in the notification setting list
object ComposableSingletonsNotificationSettingScreenKt {

    /**
     * lambda_1 and lambda_2 both reserve exactly 16 dp.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.requiredHeight(16.dp))
    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.requiredHeight(16.dp))
    }

    /**
     * Adds AppConstants.mainBottomPadding to the 16 dp gap, so this spacer is taller than the
     * other two; requiredHeight keeps that height even when the parent constrains it.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.requiredHeight(AppConstants.mainBottomPadding + 16.dp))
    }
}
