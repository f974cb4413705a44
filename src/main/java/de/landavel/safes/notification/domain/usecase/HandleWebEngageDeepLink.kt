/*
 * Passes a WebEngage call-to-action, possibly null, to NotificationHandler and returns its
 * Boolean.
 */
package de.landavel.safes.notification.domain.usecase

import com.webengage.sdk.android.actions.render.CallToAction
import de.landavel.safes.notification.domain.manager.NotificationHandler
import javax.inject.Inject

class HandleWebEngageDeepLink @Inject constructor(
    private val handler: NotificationHandler
) {
    /**
     * invoke lets callers write handleWebEngageDeepLink(callToAction); no ErrorHandler wraps this
     * call.
     */
    operator fun invoke(callToAction: CallToAction?): Boolean {
        return handler.handle(callToAction)
    }
}
