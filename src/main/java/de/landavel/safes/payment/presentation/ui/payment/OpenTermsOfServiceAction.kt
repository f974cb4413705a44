/*
 * Click action that asks the UriHandler to open the fixed terms of service web page.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.ui.platform.UriHandler
import kotlin.Unit

internal class OpenTermsOfServiceAction(
    private val urlHandler: UriHandler,
) : Function0<Unit> {
    override fun invoke() = urlHandler.openUri("https://www.appmaker.example/terms-of-service/")
}
