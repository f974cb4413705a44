// Stand-in for Intercom's Android SDK (io.intercom.android:intercom-sdk-base), a support-chat service that
// can't be reached here: the members the app calls. A login succeeds at once and the messenger is not drawn:
// each time it is shown, who asked (user id, e-mail and name) is recorded in [messengersShown].
package io.intercom.android.sdk

import android.app.Application
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    /** A shown messenger: the identified user with the e-mail and name last given to [updateUser]. */
    data class Messenger(val userId: String?, val email: String?, val name: String?)

    private var userId: String? = null
    private var attributes: UserAttributes? = null
    val messengersShown = mutableListOf<Messenger>()
    /** What [io.intercom.android.sdk.push.IntercomPushClient] was given: the FCM token and Intercom's own pushes. */
    var pushToken: String? = null
    val pushes = mutableListOf<Map<String, String>>()

    fun logout() {
        userId = null
        attributes = null
    }

    /** Identifies the user and reports success (no server here to refuse it). */
    fun loginIdentifiedUser(registration: Registration, intercomStatusCallback: IntercomStatusCallback) {
        userId = registration.userId
        intercomStatusCallback.onSuccess()
    }

    fun updateUser(userAttributes: UserAttributes) {
        attributes = userAttributes
    }

    fun displayMessenger() {
        messengersShown += Messenger(userId, attributes?.email, attributes?.name)
    }

    companion object {
        private var client: Intercom? = null

        /** Each start of the app gets a new client; the keys are not checked (no server here). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom()
        }

        @JvmStatic
        fun client(): Intercom = checkNotNull(client) { "Intercom has not been initialized" }
    }
}
