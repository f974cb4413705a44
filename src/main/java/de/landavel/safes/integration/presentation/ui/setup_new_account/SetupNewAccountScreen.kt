/*
 * Builds the screen for setting a password and accepting the privacy policy for a given email,
 * connecting a Hilt-provided view model to a stateless content composable. On entry, a non-null
 * integration token starts a token login. Loading state and a set-password result come from the
 * view model's LiveData, and a result with content moves on to PIN creation.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect

@Composable
fun SetUpNewAccountScreen(
    email: String,
    integrationToken: String?,
    finish: () -> Unit,
    navigateToCreatePinCode: () -> Unit,
    viewModel: SetupNewAccountViewModel = hiltViewModel()
) {

    BackHandler(enabled = false) { finish() }

    // With no initial value this stays null until the first result is posted.
    val setPasswordEvent = viewModel.setPasswordResult.observeAsState()
    // The false default gives a non-null Boolean before the LiveData emits.
    val progress = viewModel.progress.observeAsState(false)

    // Keyed on the token, so the login runs again only when the token value changes; a null token
    // skips it.
    LaunchedEffect(integrationToken) {
        integrationToken?.also { viewModel.loginUsingToken(it) }
    }

    // Navigation happens only when contentIfNotHandled is non-null; before any result arrives the
    // value is null and nothing happens.
    LaunchedEffect(setPasswordEvent.value) {
        if (setPasswordEvent.value?.contentIfNotHandled != null) {
            navigateToCreatePinCode()
        }
    }

    BaseScaffold { snackbarController ->
        StringSnackbarEffect(
            message = viewModel.message,
            block = snackbarController.showErrorSnackbar()
        )

        // setPasswordAction() runs on each recomposition, and the lambda it returns becomes the
        // click handler.
        SetUpNewAccountContent(
            email = email,
            password = viewModel.password,
            onContinueClicked = viewModel.setPasswordAction(),
            isLoading = progress.value,
            confirmButtonEnabled = viewModel.confirmButtonEnabled,
            onPasswordChanged = viewModel::passwordChanged,
            privacyPolicyChecked = viewModel.isPrivacyChecked,
            onPrivacyPolicyCheckChanged = viewModel::privacyPolicyChanged
        )

    }

}

@Composable
private fun SetUpNewAccountContent(
    email: String,
    password: String,
    onContinueClicked: () -> Unit,
    isLoading: Boolean,
    confirmButtonEnabled: Boolean,
    onPasswordChanged: (newValue: String) -> Unit,
    privacyPolicyChecked: Boolean,
    onPrivacyPolicyCheckChanged: (Boolean) -> Unit,
) {
    AppColor { color ->

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color.primaryShadow7),
        ) {

            // Arguments are positional, and three consecutive Booleans would still compile if
            // swapped, so their order must match the callee's parameter list.
            SetUpNewAccountContentConstraintLayout(
                color,
                email,
                onContinueClicked,
                password,
                onPasswordChanged,
                confirmButtonEnabled,
                isLoading,
                privacyPolicyChecked,
                onPrivacyPolicyCheckChanged,
            )
        }
    }
}
