/*
 * Resolves the platform NotificationManager from the injected application context, which is not
 * tied to any single screen.
 */
package de.landavel.safes.notification.presentation.util

import android.app.NotificationManager
import android.content.Context

import androidx.core.content.ContextCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class NotificationHelper @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * ContextCompat returns null when the system cannot provide the service, so callers must
     * handle a missing manager.
     */
    private fun notificationManager(): NotificationManager? =
        ContextCompat.getSystemService(context, NotificationManager::class.java)

    fun show() {
    }
}
