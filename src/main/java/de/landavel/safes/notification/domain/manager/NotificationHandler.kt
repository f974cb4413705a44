/*
 * Single-method interface, so a lambda can act as a handler.
 */
package de.landavel.safes.notification.domain.manager

import com.webengage.sdk.android.actions.render.CallToAction

fun interface NotificationHandler {
	fun handle(callToAction: CallToAction?): Boolean
}
