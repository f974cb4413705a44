/*
 * Builds the email sign-up screen from a SignUpViewModel. It routes the view model's text and
 * string-id messages to error snackbars and reacts to an email sign-up result. It then passes the
 * view model's state and callbacks to SignUpContent. When the result has content, it shows a
 * success snackbar and navigates to verification with six strings. Country-name and calling-code
 * clicks first set the shared sheetType and then open the bottom sheet, so the sheet shows the
 * content that was picked.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.unit.ExperimentalUnitApi
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignup
import de.landavel.safes.authentication.presentation.ui.SheetType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screen only reads emailSignupResult, so navigation fires during composition each time
 * getContentIfNotHandled yields content.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalUnitApi::class, ExperimentalMaterialApi::class)
@Composable
fun SignUpScreenContent(
    controller: SnackbarController,
    viewModel: SignUpViewModel,
    emailSignupResult: State<Event<EmailSignup>?>,
    navigateToSignUpVerification: (String, String, String, String, String, String) -> Unit,
    googleSignIn: ManagedActivityResultLauncher<Unit, String?>,
    scope: CoroutineScope,
    sheetType: MutableState<SheetType>,
    state: ModalBottomSheetState
) {

    // Messages given as text are shown as Error snackbars.
    StringSnackbarEffect(viewModel.message, controller.signUpMessageEffect())
    // The effect gets a callback that takes a String, so it must turn the string id into text
    // before calling it.
    IntSnackbarEffect(viewModel.messageStringId, controller.signUpMessageStringIdEffect())

    // Missing values are passed on as the literal text "null"
    emailSignupResult.value?.getContentIfNotHandled()?.let {
        // The success snackbar uses the server message and is shown before navigating.
        controller.show(
            type = SnackbarType.Success,
            message = it.message
        )
        // The argument order must match the callback's parameters: email, ttl, calling code,
        // alpha-2 code, country name and mobile number. For example, with no mobile number and a
        // country whose alpha2Code is "", the calling code, alpha-2 code and number all become
        // "null".
        navigateToSignUpVerification(
            viewModel.email,
            it.ttl,
            if (viewModel.optionalMobileNumber != null) {
                // The calling code is sent whenever the number is non-null, even when it is an
                // empty string.
                viewModel.selectedCountry.callingCode
            } else {
                "null"
            },
            viewModel.selectedCountryName?.alpha2Code?.ifEmpty {
                "null"
            } ?: "null",
            viewModel.selectedCountryName?.name?.ifEmpty { "null" } ?: "null",
            viewModel.optionalMobileNumber ?: "null"
        )
    }

    // A null mobile number shows as an empty field, and a missing country name falls back to
    // CountryCode.Default. The loading state starts as false until progress emits.
    SignUpContent(
        email = viewModel.email,
        optionalMobileNumber = viewModel.optionalMobileNumber ?: "",
        emailPrivacyChecked = viewModel.emailPrivacyChecked,
        emailIsError = viewModel.emailIsError,
        optionalMobileNumberIsError = viewModel.optionalMobileNumberIsError,
        onEmailChanged = viewModel.emailChangedHandler(),
        onOptionalMobileNumberChanged = viewModel::optionalMobileNumberChanged,
        onEmailPrivacyCheckChanged = viewModel::emailPrivacyPolicyCheckChanged,
        isEmailConfirmEnabled = viewModel.emailConfirmEnabled,
        onEmailSignupClicked = viewModel::signUpWithEmail,
        onGoogleClicked = {
            viewModel.onGoogleSignIn()
            googleSignIn.launch()
        },
        loading = viewModel.progress.observeAsState(initial = false).value,
        onCountryNameClicked = scope.signUpSheetHandler(
            sheetType,
            SheetType.CountryName,
            state
        ),
        onCallingCodeClicked = scope.signUpSheetHandler(
            sheetType,
            SheetType.CallingCode,
            state
        ),
        countryName = viewModel.selectedCountryName?.name ?: CountryCode.Default.name,
        optionalSelectedCountry = viewModel.selectedCountry
    )
}

private fun SnackbarController.signUpMessageEffect(): (String) -> Unit = {
    show(type = SnackbarType.Error, message = it)
}

/**
 * String-id messages use the same Error type as text messages.
 */
private fun SnackbarController.signUpMessageStringIdEffect(): (String) -> Unit = {
    show(SnackbarType.Error, message = it)
}

/**
 * This is a bound reference, so edits always go to this view model instance.
 */
private fun SignUpViewModel.emailChangedHandler(): (String) -> Unit = this::emailChanged

// Selects the sheet to display and opens the bottom sheet
private fun CoroutineScope.signUpSheetHandler(
    sheetType: MutableState<SheetType>,
    type: SheetType,
    state: ModalBottomSheetState,
): () -> Unit = {
    sheetType.value = type
    launch { state.show() }
}
