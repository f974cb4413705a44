// Stand-in for Intercom's Android SDK (support chat that can't be reached here): the user to log in.
package io.intercom.android.sdk.identity

class Registration private constructor() {
    var userId: String? = null
        private set

    fun withUserId(userId: String) = apply { this.userId = userId }

    companion object {
        @JvmStatic
        fun create() = Registration()
    }
}
