/*
 * Click action that asks the UriHandler to open the fixed privacy policy web page.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.ui.platform.UriHandler
import kotlin.Unit

internal class OpenPrivacyPolicyAction(
    private val urlHandler: UriHandler,
) : Function0<Unit> {
    override fun invoke() = urlHandler.openUri("https://www.appmaker.example/privacy-policy/")
}
