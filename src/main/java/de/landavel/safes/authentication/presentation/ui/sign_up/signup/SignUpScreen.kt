/*
 * Builds the sign-up screen: a bottom sheet for picking a calling code or country name wraps a
 * scaffold whose body is the sign-up form. The view model owns the form state, handles the Google
 * sign-in result and supplies the country list. SignUpScreen wires the Google launcher, the sheet
 * state and one shared coroutine scope into SignUpScreenContent. SignUpContent lays the form out
 * in a padded ConstraintLayout through SignUpConstraints. getNameByType turns a VerificationType
 * into a lowercase string.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.presentation.ui.SheetType
import de.landavel.safes.authentication.presentation.ui.component.SheetSelector
import de.landavel.safes.authentication.presentation.util.GoogleAuthHelper
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import kotlinx.coroutines.launch

/**
 * Entry composable. System back presses call onFinish instead of the default back behaviour. The
 * view model defaults to the Hilt-provided instance.
 */
@Composable
fun SignUpScreen(
    navigateToSignUpVerification: (email: String?, optionalMobileNumber: String?, name: String, verificationType: String, verificationCode: String?, token: String?) -> Unit,
    navigateToSignIn: () -> Unit,
    onFinish: () -> Unit,
    viewModel: SignUpViewModel = hiltViewModel()
) {
    /* BackPress Handler */
    BackHandler {
        onFinish()
    }

    /* Google Sign in */
    val context = LocalContext.current
    // Remembered so that the helper, and the result contract it exposes, stays the same object
    // across recompositions for the launcher registered below.
    val googleAuthHelper = remember {
        GoogleAuthHelper(context)
    }
    // Whatever result the contract produces goes straight to viewModel.googleSignIn. The launcher
    // is passed down so the form can start it.
    val googleSignIn =
        rememberLauncherForActivityResult(contract = googleAuthHelper.gmailResultContract,
            onResult = { result ->
                viewModel.googleSignIn(result)
            })

    /* Email SignUp */
    val emailSignUpResult = viewModel.emailSignUpResult.observeAsState()

    /* Country Selector */
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Hiding the sheet is a suspend call, so every dismissal path launches it in this remembered
    // scope. The same scope is handed to the content.
    val coroutineScope = rememberCoroutineScope()
    // Starts as CallingCode. The holder itself, not its value, is passed to the content, so the
    // sheet's mode can be changed from there before the sheet is shown.
    val currentSheetType = remember { mutableStateOf<SheetType>(SheetType.CallingCode) }
    // Collected with an empty list as the initial value, so the sheet lists nothing until the flow
    // first emits.
    val countryList = viewModel.countryList.collectAsState(emptyList())

    BaseModalBottomSheetLayout(
        sheetState             = sheetState,
        sheetContent           = {
            SheetSelector(
                sheetType = currentSheetType.value,
                callingCodeList      = countryList.value,
                onCountryCodeClicked = { selectedCode ->
                    viewModel.countryCodeChanged(selectedCode)
                    coroutineScope.launch {
                        // A selected code is reported to the view model first, then the sheet is
                        // hidden. Country-name selection below uses the same order.
                        sheetState.hide()
                    }
                },
                onCountryNameClicked = { selectedCountry ->
                    viewModel.countryNameChanged(selectedCountry)
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                },
                search         = viewModel.search,
                onSearchChanged = { input ->
                    viewModel.onSearchChanged(input)
                },
                onCancelClicked = {
                    coroutineScope.launch {
                        // Cancel and dismiss only hide the sheet. They make no view-model call, so
                        // the current selection stays as it was.
                        sheetState.hide()
                    }
                },
                dismiss = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            )
        }, content = {
            BaseScaffold(
                topBar    = {
                    SignUpTopAppBarContent(
                        navigateToSignIn = navigateToSignIn
                    )
                }
            ) {
                // `it` from the scaffold is passed on as controller. The content also gets the
                // sheet state and the sheet-type holder so it can open the sheet itself.
                SignUpScreenContent(
                    controller = it,
                    viewModel = viewModel,
                    emailSignupResult = emailSignUpResult,
                    navigateToSignUpVerification = navigateToSignUpVerification,
                    googleSignIn = googleSignIn,
                    scope = coroutineScope,
                    sheetType = currentSheetType,
                    state = sheetState
                )
            }
        }
    )


}

/**
 * Stateless form layout: every value and flag comes in as a parameter and every edit leaves
 * through a callback, so the caller owns all state.
 */
@Composable
internal fun SignUpContent(
    email: String,
    optionalMobileNumber: String,
    emailPrivacyChecked: Boolean,
    emailIsError: Boolean,
    optionalMobileNumberIsError: Boolean,
    onEmailChanged: (text: String) -> Unit,
    onOptionalMobileNumberChanged: (text: String) -> Unit,
    onEmailPrivacyCheckChanged: (value: Boolean) -> Unit,
    isEmailConfirmEnabled: Boolean,
    onEmailSignupClicked: () -> Unit,
    onGoogleClicked: () -> Unit,
    loading: Boolean,
    onCountryNameClicked: () -> Unit,
    onCallingCodeClicked: () -> Unit,
    countryName: String,
    optionalSelectedCountry: CountryCode?
) {
    // Read once here and passed down so the inner layout can control the keyboard. The value is
    // nullable when no controller is available.
    val softKeyController = LocalSoftwareKeyboardController.current

    // The lambda argument supplied by AppColor is ignored; the wrapper only provides the
    // surrounding styling scope.
    AppColor { _ ->
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) {
            // Every parameter is forwarded unchanged, plus the keyboard controller.
            SignUpConstraints(
                email                         = email,
                optionalMobileNumber          = optionalMobileNumber,
                emailPrivacyChecked           = emailPrivacyChecked,
                emailIsError                  = emailIsError,
                optionalMobileNumberIsError   = optionalMobileNumberIsError,
                onEmailChanged                = onEmailChanged,
                onOptionalMobileNumberChanged = onOptionalMobileNumberChanged,
                onEmailPrivacyCheckChanged    = onEmailPrivacyCheckChanged,
                isEmailConfirmEnabled         = isEmailConfirmEnabled,
                onEmailSignupClicked          = onEmailSignupClicked,
                onGoogleClicked               = onGoogleClicked,
                loading                       = loading,
                onCountryNameClicked          = onCountryNameClicked,
                onCallingCodeClicked          = onCallingCodeClicked,
                countryName                   = countryName,
                optionalSelectedCountry       = optionalSelectedCountry,
                softKeyController             = softKeyController
            )
        }
    }
}

/**
 * An exhaustive when with no else branch. Adding a case to VerificationType stops compilation here
 * until that case is mapped.
 */
private fun getNameByType(type: VerificationType): String = when (type) {
    VerificationType.Email -> "email"
    VerificationType.Phone -> "phone"
}
