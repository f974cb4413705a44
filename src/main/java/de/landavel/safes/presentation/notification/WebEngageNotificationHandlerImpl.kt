/*
 * Handles WebEngage call-to-action taps by opening link actions as a view intent. handle returns
 * true only when it has started an activity. That happens only for a prime action of type LINK
 * with a non-null action string. Every other input, including null, returns false and starts
 * nothing.
 */
package de.landavel.safes.presentation.notification

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.webengage.sdk.android.actions.render.CallToAction
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.notification.domain.manager.NotificationHandler
import javax.inject.Inject

class WebEngageNotificationHandlerImpl
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
    ) : NotificationHandler {
        override fun handle(callToAction: CallToAction?): Boolean {
            var isNotificationHandled = false

            if (callToAction != null && callToAction.isPrimeAction) {
                val action = callToAction.action

                if (action != null) {
                    when (callToAction.type) {
                        CallToAction.TYPE.LINK -> {
                            val browserIntent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    action.toUri(),
                                )
                            // NEW_TASK is required because the activity is started from the
                            // application context rather than from an Activity.
                            browserIntent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                            context.startActivity(browserIntent)

                            isNotificationHandled = true
                        }

                        else -> {
                            // Other call-to-action types are not handled.
                        }
                    }
                }
            }

            return isNotificationHandled
        }
    }
