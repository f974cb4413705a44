/*
 * Holds the relative endpoint path used to update the FCM token.
 */
package de.landavel.safes.notification.data

internal object FCMApi {
    const val UpdateFCMToken = "parent/devices/fcm"
}
