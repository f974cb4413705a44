// Stand-in for the WebEngage Android SDK call-to-action of a push (its link and kind).
package com.webengage.sdk.android.actions.render

class CallToAction(
    val id: String?,
    val text: String?,
    val action: String?,
    val type: TYPE,
    val isPrimeAction: Boolean
) {
    enum class TYPE { LINK, DISMISS }
}
