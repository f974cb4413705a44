// Stand-in for Intercom's Android SDK (support chat that can't be reached here): the result of a login.
package io.intercom.android.sdk

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

/** A failed call's error; the stand-in's calls don't fail. */
class IntercomError
