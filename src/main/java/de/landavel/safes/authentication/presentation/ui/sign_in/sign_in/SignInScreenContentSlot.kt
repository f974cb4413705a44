/*
 * Builds the sign-in screen from the view model's LiveData and compose fields, and turns its
 * results into snackbars and navigation. Error messages are shown as error snackbars. A mobile or
 * email sign-in result shows a success snackbar and then goes to either the one-time-password
 * check or the password check, depending on the result's validation type. Input changes and button
 * clicks are passed to view-model methods, and the Google button starts the injected
 * activity-result launcher. The trailing callback opens the modal bottom sheet.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignIn
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignIn
import de.landavel.safes.authentication.domain.usecase.PasswordValidateType
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sign-in screen content; results and messages are reported through the given [SnackbarController].
 */
@OptIn(ExperimentalMaterialApi::class)
class SignInScreenContentSlot(
    private val viewModel: SignInViewModel,
    private val navigateToOneTimeCheckPassword: (
        String,
        String,
        String,
        String,
    ) -> Unit,
    private val navigateToCheckPassword: (String, String, String) -> Unit,
    private val googleSignIn: ManagedActivityResultLauncher<Unit, String?>,
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(snackbarController: SnackbarController) {
        // observeAsState yields null until the LiveData first emits, so the safe-call chains below
        // do nothing on the first composition.
        val mobileSignInState = viewModel.mobileSignInResult.observeAsState()
        val emailSignInState = viewModel.emailSignInResult.observeAsState()

        // Both the resource-id message and the plain-string message are shown with the Error type.
        IntSnackbarEffect(
            viewModel.messageStringId,
            { message -> snackbarController.show(SnackbarType.Error, message = message) }
        )

        StringSnackbarEffect(
            viewModel.message,
            { message -> snackbarController.show(SnackbarType.Error, message = message) }
        )

        // Navigation happens only when getContentIfNotHandled returns non-null content. The
        // success snackbar is shown before the branch, so it also appears for validation types
        // that fall into else.
        emailSignInEvent(emailSignInState)?.getContentIfNotHandled()?.let { content ->
            snackbarController.show(SnackbarType.Success, message = content.message)
            when (content.passwordValidateType) {
                // A null ttl is sent as "0". The email flow passes the literal text "null" where
                // the mobile flow passes the selected country's calling code.
                PasswordValidateType.OnTimePassword ->
                    navigateToOneTimeCheckPassword(
                        viewModel.email,
                        getNameByType(VerificationType.Email),
                        content.ttl ?: "0",
                        "null"
                    )
                PasswordValidateType.Password ->
                    navigateToCheckPassword(
                        viewModel.email,
                        getNameByType(VerificationType.Email),
                        "null",
                    )
                else -> Unit
            }
        }

        mobileSignInEvent(mobileSignInState)?.getContentIfNotHandled()?.let { content ->
            snackbarController.show(SnackbarType.Success, message = content.message)
            when (content.passwordValidateType) {
                // The mobile flow uses the same route arguments as the email flow above, with
                // mobileNumber, the Phone verification name and
                // viewModel.selectedCountry.callingCode.
                PasswordValidateType.OnTimePassword ->
                    navigateToOneTimeCheckPassword(
                        viewModel.mobileNumber,
                        getNameByType(VerificationType.Phone),
                        content.ttl ?: "0",
                        viewModel.selectedCountry.callingCode
                    )
                PasswordValidateType.Password ->
                    navigateToCheckPassword(
                        viewModel.mobileNumber,
                        getNameByType(VerificationType.Phone),
                        viewModel.selectedCountry.callingCode
                    )
                else -> Unit
            }
        }

        // The value is false until the progress LiveData emits, so the content starts in its
        // non-loading state.
        val progress: Boolean by viewModel.progress.observeAsState(initial = false)

        SignInContent(
            mobileNumber = viewModel.mobileNumber,
            onMobileNumberChanged = viewModel::mobileNumberChanged,
            mobileNumberIsError = viewModel.mobileNumberIsError,
            mobileIsEnabled = viewModel.mobileIsEnabled,
            onMobileSignInClicked = viewModel::signInWithMobile,
            selectedCountryCode = viewModel.selectedCountry,
            email = viewModel.email,
            emailIsError = viewModel.emailIsError,
            emailIsEnabled = viewModel.emailIsEnabled,
            onEmailChanged = viewModel::emailChanged,
            onEmailSignInClicked = viewModel::signInWithEmail,
            onGoogleClicked = { googleSignIn.launch() },
            loading = progress
        ) {
            // ModalBottomSheetState.show is a suspend function, so the click handler launches it
            // in the injected scope instead of calling it directly.
            scope.launch {
                state.show()
            }
        }
    }

    /**
     * The helper reads State.value inside a composable, so whichever composable calls it
     * recomposes when the observed result changes.
     */
    @Composable
    private fun mobileSignInEvent(state: State<Event<MobileSignIn>?>) = state.value

    @Composable
    private fun emailSignInEvent(state: State<Event<EmailSignIn>?>) = state.value
}
