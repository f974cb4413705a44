// Stand-in for Intercom's Android SDK (support chat that can't be reached here): the user's e-mail and name.
package io.intercom.android.sdk

class UserAttributes private constructor(val email: String?, val name: String?) {
    class Builder {
        private var email: String? = null
        private var name: String? = null

        fun withEmail(email: String?) = apply { this.email = email }
        fun withName(name: String?) = apply { this.name = name }
        fun build() = UserAttributes(email, name)
    }
}
