/*
 * Turns an incoming integration deep link into credentials and drives a Compose navigation flow
 * from them. onCreate parses the link's data string into email, token and school name, and
 * finishes the activity when parsing fails. Otherwise it calls the view model's logout, stores the
 * credentials and asks the view model to pick a route. Main hosts a NavHost that starts on a
 * loading screen and waits for one of the view model's one-shot events, which leads to either the
 * welcome-back route or the new-account setup route. From there, each destination reads its
 * arguments from its back stack entry, falling back to AppScreen defaults, and its callbacks move
 * the user between the pin, password and welcome screens.
 */
package de.landavel.safes.integration.presentation.ui.integration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.base.presentation.ext.composable
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.integration.presentation.ui.create_pin_code.CreatePinCodeScreen
import de.landavel.safes.integration.presentation.ui.reset_password.ResetPasswordScreen
import de.landavel.safes.integration.presentation.ui.setup_new_account.SetUpNewAccountScreen
import de.landavel.safes.integration.presentation.ui.setup_password.SetupPasswordScreen
import de.landavel.safes.integration.presentation.ui.util.AppScreen
import de.landavel.safes.integration.presentation.ui.welcome.WelcomeScreen
import de.landavel.safes.integration.presentation.ui.welcome_back.WelcomeBackScreen
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@AndroidEntryPoint(ComponentActivity::class)
class IntegrationActivity : Hilt_IntegrationActivity() {
    /**
     * Scoped to this activity by viewModels, so the instance configured in onCreate is the same
     * one passed to Main and observed by its effects.
     */
    private val viewModel: IntegrationViewModel by viewModels()
    @Inject lateinit var universalEventHandler: UniversalEventHandler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intent.dataString is the launching intent's URI text, or null when the intent carries no
        // data; parseIntentUri returns null for that case too.
        val credentials = parseIntentUri(intent.dataString)
        if (credentials == null) {
            finish()
        } else {
            val (email, token, schoolName) = credentials
            // The order matters: evaluateCredentials reads the token and email that
            // setUserCredentials stores, so calling it first would route on the previous or
            // default values.
            viewModel.logoutExistingUser()
            viewModel.setUserCredentials(email = email, schoolName = schoolName, token = token)
            viewModel.evaluateCredentials()
        }
        setContent {
            Main(
                finish = { finish() },
                onIntegrationSetupComplete = {
                    runCatching {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("safes://safes-integration-completed")))
                        finish()
                    }
                },
                viewModel = viewModel,
            )
        }
    }

    /**
     * Each value is the text after its marker segment up to the next slash, then URL-decoded. For
     * example, a link with token/abc/school-name/My%20School yields token abc and school name My
     * School. The Triple order email, token, school name matches the destructuring in onCreate.
     */
    private fun parseIntentUri(uri: String?): Triple<String, String, String>? {
        if (uri.isNullOrEmpty() || !uri.startsWith("safes://safes-integration")) return null
        val email = Uri.decode(uri.substringAfter("email/").substringBefore("/"))
        // A link without a token segment gives an empty token (existing account).
        val token = Uri.decode(uri.substringAfter("token/", "").substringBefore("/"))
        // A link without a school-name segment gives an empty school name, because the
        // missing-delimiter value is an empty string.
        val schoolName = Uri.decode(uri.substringAfter("school-name/", "").substringBefore("/"))
        // The check runs on the decoded email, so an encoded @ counts as a real one. Only the
        // email is validated; the token and school name are accepted as they are.
        if (!Patterns.EMAIL_ADDRESS.toRegex().matches(email)) return null
        return Triple(email, token, schoolName)
    }
}

/**
 * Receives the activity's finish and completion callbacks so that screens can close the flow. The
 * view model supplies the routing events and the email and school name used as navigation
 * arguments.
 */
@Composable
fun Main(
    finish: () -> Unit,
    onIntegrationSetupComplete: () -> Unit,
    viewModel: IntegrationViewModel
) {
    // Remembered across recompositions; every destination and both navigation effects below act on
    // this one controller.
    val navController = rememberNavController()

    // Pops a single back stack entry and is passed by reference as the back action of the
    // reset-password screen.
    fun onBack() {
        navController.popBackStack()
    }

    // initLoading only ever goes from true to false, once per entry into this composable.
    var initLoading by remember { mutableStateOf(true) }
    // Keep the init loading overlay visible for two seconds
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            delay(2000)
            initLoading = false
        }
    }

    // The flow starts on a loading screen. Real navigation begins only when one of the view model
    // events below fires.
    val startDestination = AppScreen.Screen.loading

    // The snackbarController comes from BaseScaffold. viewModel.messageStringId is handed to
    // IntSnackbarEffect, whose callback shows each delivered message as an error snackbar.
    BaseScaffold { snackbarController ->
        IntSnackbarEffect(viewModel.messageStringId) { message ->
            snackbarController.show(SnackbarType.Error, message = message)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Routes are registered by AppScreen.Screen through the composable extension. The
            // start route is matched by the screen's name.
            NavHost(
                navController = navController, startDestination = startDestination.name
            ) {
                composable(startDestination) { InitLoading() }

                // This route requires either a school argument or a non-null default, because the
                // fallback is asserted with !!. Only the school is forwarded, to the welcome
                // screen.
                composable(AppScreen.Screen.createPinCodeIntegration) { backStackEntry ->
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.schoolName.key) ?: AppScreen.Arg.schoolName.defaultValue!!
                    // Skipping pin creation ends the whole flow through finish instead of reaching
                    // the welcome screen.
                    CreatePinCodeScreen(
                        onSetPinCode = {
                            navController.navigate(AppScreen.Screen.welcomeIntegration, school)
                        },
                        finish = finish
                    )
                }

                composable(AppScreen.Screen.resetPasswordIntegration) { backStackEntry ->
                    val emailDefaultValue: String? = AppScreen.Arg.email.defaultValue
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.schoolName.defaultValue

                    // As with the school name on the pin route, ttl needs either the argument or a
                    // non-null default, or the !! throws.
                    val ttl = backStackEntry.arguments?.getString(AppScreen.Arg.ttl.key)
                        ?: AppScreen.Arg.ttl.defaultValue!!
                    val email = backStackEntry.arguments?.getString(AppScreen.Arg.email.key)
                        ?: emailDefaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.schoolName.key)
                        ?: schoolDefaultValue

                    // A null email composes nothing for this destination, leaving only the
                    // scaffold.
                    email?.let {
                        ResetPasswordScreen(
                            onBack = ::onBack,
                            ttl = ttl,
                            email = it,
                            navigateToSetUpNewPassword = {
                                navController.navigate(AppScreen.Screen.setUpPasswordIntegration, school)
                            })
                    }
                }

                composable(AppScreen.Screen.setUpPasswordIntegration) { backStackEntry ->
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.schoolName.defaultValue

                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.schoolName.key)
                        ?: schoolDefaultValue

                    // This route carries only the school name. Its back action therefore takes the
                    // email from the view model to rebuild the welcome-back arguments, instead of
                    // popping the stack.
                    SetupPasswordScreen(
                        onResetPassword = {
                            navController.navigate(AppScreen.Screen.welcomeIntegration, school)
                        },
                        onBack = {
                            navController.navigate(AppScreen.Screen.welcomeBackIntegration, viewModel.email, school) {
                                // Navigating with popUpTo welcomeBackIntegration drops the reset
                                // and setup-password entries above it, so back does not return
                                // into the failed password flow.
                                popUpTo(screen = AppScreen.Screen.welcomeBackIntegration)
                            }
                        })
                }

                composable(AppScreen.Screen.setupIntegration) { backStackEntry ->
                    val emailDefaultValue: String? = AppScreen.Arg.email.defaultValue
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.schoolName.defaultValue
                    val integrationTokenDefaultValue: String? =
                        AppScreen.Arg.integrationToken.defaultValue

                    val email = backStackEntry.arguments?.getString(AppScreen.Arg.email.key)
                        ?: emailDefaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.schoolName.key)
                        ?: schoolDefaultValue
                    val integrationToken =
                        backStackEntry.arguments?.getString(AppScreen.Arg.integrationToken.key)
                            ?: integrationTokenDefaultValue

                    // A null email composes nothing. The token may still be null when passed on.
                    email?.let {
                        // The pin-code route receives only the school name. The email and token
                        // are used by this screen alone.
                        SetUpNewAccountScreen(
                            email = it,
                            integrationToken = integrationToken,
                            finish = finish,
                            navigateToCreatePinCode = {
                                navController.navigate(AppScreen.Screen.createPinCodeIntegration, school)
                            }
                        )
                    }
                }

                composable(AppScreen.Screen.welcomeBackIntegration) { backStackEntry ->
                    val emailDefaultValue: String? = AppScreen.Arg.email.defaultValue
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.schoolName.defaultValue

                    val email = backStackEntry.arguments?.getString(AppScreen.Arg.email.key)
                        ?: emailDefaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.schoolName.key)
                        ?: schoolDefaultValue

                    // A null email composes nothing. The email is forwarded unchanged to the
                    // reset-password route.
                    email?.let {
                        // The screen supplies ttl. The argument order ttl, email, school matches
                        // the keys that the resetPasswordIntegration destination reads.
                        WelcomeBackScreen(
                            email = it,
                            navigateToResetPasswordScreen = { ttl ->
                                navController.navigate(AppScreen.Screen.resetPasswordIntegration, ttl, it, school)
                            },
                            navigateToWelcomeScreen = {
                                navController.navigate(AppScreen.Screen.welcomeIntegration, school)
                            },
                            finish = finish
                        )
                    }
                }

                // Last step of the flow: WelcomeScreen gets onIntegrationSetupComplete, which
                // opens the completion link and then closes the activity.
                composable(AppScreen.Screen.welcomeIntegration) { backStackEntry ->
                    val schoolDefaultValue: String? = AppScreen.Arg.schoolName.defaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.schoolName.key)
                        ?: schoolDefaultValue

                    // The school name may be null here when neither the argument nor a default
                    // supplies it; it then shows as empty.
                    WelcomeScreen(school.orEmpty(), onIntegrationSetupComplete)
                }
            }
        }

        // The effect restarts whenever the event object changes. Navigation only happens when
        // contentIfNotHandled yields a value, so the event's email is meant to drive one
        // navigation to welcomeBackIntegration, with the view model's school name.
        LaunchedEffect(viewModel.navigateToSignInEmail) {
            viewModel.navigateToSignInEmail?.let { email ->
                email.contentIfNotHandled?.let {
                    // The school name comes from the view model rather than the event, so it is
                    // the value stored by setUserCredentials in onCreate.
                    navController.navigate(AppScreen.Screen.welcomeBackIntegration, it, viewModel.schoolName)
                }
            }
        }

        // The event content is the integration token. Arguments go in the order email, school
        // name, token, which matches the email, schoolName and integrationToken keys read by the
        // setupIntegration destination.
        LaunchedEffect(viewModel.navigateToSetupNewAccount) {
            viewModel.navigateToSetupNewAccount?.let { token ->
                token.contentIfNotHandled?.let {
                    // The email and school name are read from the view model at the time the event
                    // fires. Only the token travels inside the event.
                    navController.navigate(AppScreen.Screen.setupIntegration, viewModel.email, viewModel.schoolName, it)
                }
            }
        }

        // This overlays the same InitLoading view for the first two seconds and fades out when
        // initLoading becomes false.
        AnimatedVisibility(
            visible = initLoading, enter = fadeIn(), exit = fadeOut()
        ) {
            // This is the same view as the loading start destination. When the overlay fades, that
            // destination is shown until one of the events navigates away.
            InitLoading()
        }
    }
}

/**
 * Fills the screen with a white background behind BaseLoading, so nothing underneath shows through
 * while it is visible.
 */
@Composable
internal fun InitLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        BaseLoading()
    }
}
