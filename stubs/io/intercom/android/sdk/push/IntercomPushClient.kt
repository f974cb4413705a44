// Stand-in for Intercom's Android SDK push client (support chat that can't be reached here): the FCM token
// and Intercom's own pushes are kept by the app's Intercom client ([Intercom.client]).
package io.intercom.android.sdk.push

import android.app.Application
import io.intercom.android.sdk.Intercom

@Suppress("UNUSED_PARAMETER")
class IntercomPushClient {
    fun sendTokenToIntercom(application: Application, token: String) {
        Intercom.client().pushToken = token
    }

    /** Its own pushes name their source in the data as the app's other sources do: "source" = "intercom". */
    fun isIntercomPush(message: Map<String, String>) = message["source"] == "intercom"

    fun handlePush(application: Application, message: Map<String, String>) {
        Intercom.client().pushes += message
    }
}
