/*
 * Declares a composable that receives a child notification type configuration, a loading flag and
 * a callback taking three Boolean values.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.runtime.Composable

import de.landavel.safes.notification.domain.model.ChildNotificationTypeConfig

@Composable
fun NotificationSettingTypes(
    notificationConfigTypes: ChildNotificationTypeConfig,
    loading: Boolean,
    onNotificationConfigChanged: (Boolean, Boolean, Boolean) -> Unit
) {
}
