package de.landavel.safes.presentation.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.DisposableEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.Consumer
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.presentation.ui.theme.AppTheme
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var universalEventHandler: UniversalEventHandler

    var webIngageSignupDeepLink: Boolean? = null

    companion object {
        /**
         * The same code identifies the update result in onActivityResult.
         */
        private const val GooglePlayUpdateRequestCode = 47478
    }

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // Only the sign-up link is read from the launching intent; later intents are handled by
        // the listener below.
        intent.dataString?.let { dataString ->
            if (dataString.startsWith("safes://web-engage/sign_up")) {
                webIngageSignupDeepLink = true
            }
        }

        // With no value yet, the optional update is allowed to show.
        viewModel.updateState.observe(this) { status ->
            checkForUpdate(status.forceUpdate, viewModel.canOptionalUpdateShow.value ?: true)
        }

        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setContent {
            // Keyed on Unit, the listener is added once while this content stays composed and is
            // removed on dispose, so no stale listener remains after recreation.
            DisposableEffect(Unit) {
                val listener = Consumer<Intent> { intent ->
                    intent.dataString?.let { dataString ->
                        if (dataString.startsWith("safes://web-engage")) {
                            // Sign-up links only set the flag; other web-engage links go to the
                            // view model; links outside web-engage are ignored.
                            if (dataString.startsWith("safes://web-engage/sign_up")) {
                                webIngageSignupDeepLink = true
                            } else {
                                viewModel.setWebEngageDeepLink(dataString)
                            }
                        }
                    }
                }
                addOnNewIntentListener(listener)
                onDispose {
                    removeOnNewIntentListener(listener)
                }
            }

            AppTheme(false) {
                Main(
                    ::finish,
                    viewModel,
                    universalEventHandler,
                    webIngageSignupDeepLink,
                    viewModel.webEngageDeepLink
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun checkForUpdate(isForced: Boolean, canOptionalUpdateShow: Boolean) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Nothing happens unless Play reports an update as available.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (isForced) {
                    // Mandatory update
                    runCatching {
                        // A failure to start the flow is only logged; the app keeps running
                        // without the update.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            GooglePlayUpdateRequestCode,
                        )
                    }.onFailure { error ->
                        println("startUpdateFlowForResult -> IMMEDIATE: ${error.message}")
                    }
                } else if (canOptionalUpdateShow) {
                    // Optional update
                    runCatching {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            GooglePlayUpdateRequestCode,
                        )
                    }.onFailure { error ->
                        println("startUpdateFlowForResult -> FLEXIBLE: ${error.message}")
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GooglePlayUpdateRequestCode) {
            when (resultCode) {
                // After a successful update flow the activity closes itself.
                RESULT_OK ->
                    finish()

                RESULT_CANCELED -> {
                    viewModel.updateState.value?.let { updateListsConfig ->
                        if (updateListsConfig.forceUpdate) {
                            // A cancelled mandatory update starts the immediate flow again, so the
                            // user cannot dismiss it; a cancelled optional update is not shown
                            // again here.
                            checkForUpdate(
                                true,
                                canOptionalUpdateShow =
                                viewModel.canOptionalUpdateShow.value ?: true
                            )
                        }
                    }
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
