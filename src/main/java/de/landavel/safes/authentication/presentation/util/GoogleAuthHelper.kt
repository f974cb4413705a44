// Stand-in for the Google Sign-In client (play-services-auth is not on the class path): every
// sign-in ends at once as cancelled, with no account and no ID token.
package de.landavel.safes.authentication.presentation.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class GoogleAuthHelper(context: Context) {

    /**
     * Gives the Google ID token of the chosen account, or null when no account was chosen.
     */
    val gmailResultContract = object : ActivityResultContract<Unit, String?>() {
        override fun createIntent(context: Context, input: Unit) = Intent()

        override fun getSynchronousResult(context: Context, input: Unit) =
            SynchronousResult<String?>(null)

        override fun parseResult(resultCode: Int, intent: Intent?): String? = null
    }
}
