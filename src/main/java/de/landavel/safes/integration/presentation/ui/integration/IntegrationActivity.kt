package de.landavel.safes.integration.presentation.ui.integration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import javax.inject.Inject

@AndroidEntryPoint
class IntegrationActivity : Hilt_IntegrationActivity() {
    private val viewModel: IntegrationViewModel by viewModels()
    @Inject lateinit var universalEventHandler: UniversalEventHandler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val credentials = parseIntentUri(intent.dataString)
        if (credentials == null) {
            finish()
        } else {
            val (email, token, schoolName) = credentials
            viewModel.logoutExistingUser()
            viewModel.setUserCredentials(email = email, schoolName = schoolName, token = token)
            viewModel.evaluateCredentials()
        }
        setContent {
            Main(
                onNavigateToSignInEmail = { finish() },
                onNavigateToSafesIntegrationCompleted = {
                    runCatching {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("safes://safes-integration-completed")))
                        finish()
                    }
                },
                viewModel = viewModel,
            )
        }
    }

    private fun parseIntentUri(uri: String?): Triple<String, String, String>? {
        if (uri.isNullOrEmpty() || !uri.startsWith("safes://safes-integration")) return null
        val email = uri.substringAfter("email/").substringBefore("/")
        val token = uri.substringAfter("token/")
        val schoolName = uri.substringAfter("school-name/").substringBefore("/")
        if (!Patterns.EMAIL_ADDRESS.toRegex().matches(email)) return null
        return Triple(email, token, schoolName)
    }
}
