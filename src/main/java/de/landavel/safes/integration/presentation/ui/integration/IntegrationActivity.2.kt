package de.landavel.safes.integration.presentation.ui.integration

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

import de.landavel.safes.base.presentation.ext.composable
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.popUpTo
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
fun Main(
    finish: () -> Unit,
    onIntegrationSetupComplete: () -> Unit,
    viewModel: IntegrationViewModel
) {
    val navController = rememberNavController()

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

    BaseScaffold { snackbarController ->
        IntSnackbarEffect(messageStringIdFlow = viewModel.messageStringId) { message ->
            snackbarController.show(SnackbarType.Error, message = message)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            NavHost(
                navController = navController, startDestination = startDestination.name
            ) {
                composable(this, startDestination) { InitLoading() }

                composable(this, AppScreen.Screen.createPinCodeIntegration) { backStackEntry ->
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.SchoolName.key) ?: AppScreen.Arg.SchoolName.defaultValue!! as String
                    // Skipping pin creation ends the whole flow through finish instead of reaching
                    // the welcome screen.
                    CreatePinCodeScreen(
                        onPinCodeCreated = {
                            navController.navigate(AppScreen.Screen.welcomeIntegration, school)
                        },
                        skip = finish
                    )
                }

                composable(this, AppScreen.Screen.resetPasswordIntegration) { backStackEntry ->
                    val emailDefaultValue: String? = AppScreen.Arg.Email.defaultValue as String?
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.SchoolName.defaultValue as String?

                    val ttl = backStackEntry.arguments?.getString(AppScreen.Arg.Ttl.key)
                        ?: AppScreen.Arg.Ttl.defaultValue!! as String
                    val email = backStackEntry.arguments?.getString(AppScreen.Arg.Email.key)
                        ?: emailDefaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.SchoolName.key)
                        ?: schoolDefaultValue

                    // A null email composes nothing for this destination, leaving only the
                    // scaffold.
                    email?.let {
                        ResetPasswordScreen(
                            onBack = ::onBack,
                            ttl = ttl,
                            email = it,
                            navigateToSetupPassword = {
                                navController.navigate(AppScreen.Screen.setUpPasswordIntegration, school)
                            })
                    }
                }

                composable(this, AppScreen.Screen.setUpPasswordIntegration) { backStackEntry ->
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.SchoolName.defaultValue as String?

                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.SchoolName.key)
                        ?: schoolDefaultValue

                    SetupPasswordScreen(
                        onPasswordSetupSuccessful = {
                            navController.navigate(AppScreen.Screen.welcomeIntegration, school)
                        },
                        onPasswordSetupFailed = {
                            navController.navigate(AppScreen.Screen.welcomeBackIntegration) {
                                // Navigating with popUpTo welcomeBackIntegration drops the reset
                                // and setup-password entries above it, so back does not return
                                // into the failed password flow.
                                popUpTo(this, AppScreen.Screen.welcomeBackIntegration)
                            }
                        })
                }

                composable(this, AppScreen.Screen.setupIntegration) { backStackEntry ->
                    val emailDefaultValue: String? = AppScreen.Arg.Email.defaultValue as String?
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.SchoolName.defaultValue as String?
                    val integrationTokenDefaultValue: String? =
                        AppScreen.Arg.IntegrationToken.defaultValue as String?

                    val email = backStackEntry.arguments?.getString(AppScreen.Arg.Email.key)
                        ?: emailDefaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.SchoolName.key)
                        ?: schoolDefaultValue
                    val integrationToken =
                        backStackEntry.arguments?.getString(AppScreen.Arg.IntegrationToken.key)
                            ?: integrationTokenDefaultValue

                    // A null email composes nothing. The token may still be null when passed on.
                    email?.let {
                        SetUpNewAccountScreen(
                            email = it,
                            integrationToken = integrationToken,
                            onExitIntegration = finish,
                            onIntegrationSuccessful = {
                                navController.navigate(AppScreen.Screen.createPinCodeIntegration, school)
                            }
                        )
                    }
                }

                composable(this, AppScreen.Screen.welcomeBackIntegration) { backStackEntry ->
                    val emailDefaultValue: String? = AppScreen.Arg.Email.defaultValue as String?
                    val schoolDefaultValue: String? =
                        AppScreen.Arg.SchoolName.defaultValue as String?

                    val email = backStackEntry.arguments?.getString(AppScreen.Arg.Email.key)
                        ?: emailDefaultValue
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.SchoolName.key)
                        ?: schoolDefaultValue

                    // A null email composes nothing. The email is forwarded unchanged to the
                    // reset-password route.
                    email?.let {
                        WelcomeBackScreen(
                            email = it,
                            navigateToResetPassword = { ttl ->
                                navController.navigate(AppScreen.Screen.resetPasswordIntegration, ttl, it, school)
                            },
                            navigateToWelcome = {
                                navController.navigate(AppScreen.Screen.welcomeIntegration, school)
                            },
                            onExitIntegration = finish
                        )
                    }
                }

                composable(this, AppScreen.Screen.welcomeIntegration) { backStackEntry ->
                    val schoolDefaultValue: String? = AppScreen.Arg.SchoolName.defaultValue as String?
                    val school = backStackEntry.arguments?.getString(AppScreen.Arg.SchoolName.key)
                        ?: schoolDefaultValue

                    // The school name may be null here when neither the argument nor a default
                    // supplies it.
                    WelcomeScreen(school, onIntegrationSetupComplete)
                }
            }
        }

        // The effect restarts whenever the event object changes. Navigation only happens when
        // contentIfNotHandled yields a value, so the event's email is meant to drive one
        // navigation to welcomeBackIntegration, with the view model's school name.
        LaunchedEffect(viewModel.navigateToSignInEmail) {
            viewModel.navigateToSignInEmail?.let { email ->
                email.contentIfNotHandled?.let {
                    navController.navigate(AppScreen.Screen.welcomeBackIntegration, it, viewModel.schoolName)
                }
            }
        }

        // The event content is the integration token. Arguments go in the order email, school
        // name, token, which matches the Email, SchoolName and IntegrationToken keys read by the
        // setupIntegration destination.
        LaunchedEffect(viewModel.navigateToSetupNewAccount) {
            viewModel.navigateToSetupNewAccount?.let { token ->
                token.contentIfNotHandled?.let {
                    navController.navigate(AppScreen.Screen.setupIntegration, viewModel.email, viewModel.schoolName, it)
                }
            }
        }

        // This overlays the same InitLoading view for the first two seconds and fades out when
        // initLoading becomes false.
        AnimatedVisibility(
            visible = initLoading, enter = fadeIn(), exit = fadeOut()
        ) {
            InitLoading()
        }
    }
}

@Composable
private fun InitLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        BaseLoading()
    }
}
