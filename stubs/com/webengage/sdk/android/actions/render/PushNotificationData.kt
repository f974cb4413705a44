// Stand-in for the WebEngage Android SDK push notification data, read from a WebEngage FCM message's data.
package com.webengage.sdk.android.actions.render

/**
 * Keys read: `id` (else a new id), `title`, `message`, `cta_action` (the prime call-to-action's link, e.g.
 * `safes://web-engage/...`), `cta_type` (a [CallToAction.TYPE] name, LINK when absent), `cta_text`.
 */
class PushNotificationData(val customData: Map<String, String>) {
    val variationId: String = customData["id"] ?: java.util.UUID.randomUUID().toString()
    val title: String? = customData["title"]
    val contentText: String? = customData["message"]
    val primeCallToAction: CallToAction? = customData["cta_action"]?.let {
        CallToAction(
            id = "$variationId-prime",
            text = customData["cta_text"],
            action = it,
            type = customData["cta_type"]?.let { type -> CallToAction.TYPE.valueOf(type) } ?: CallToAction.TYPE.LINK,
            isPrimeAction = true
        )
    }
}
