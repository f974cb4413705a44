/*
 * Builds the sign-in screen, driven by a Hilt-provided SignInViewModel. A modal bottom sheet
 * listing country calling codes wraps a scaffold whose top bar and content come from slot
 * functions. Google sign-in runs through an activity result launcher whose contract comes from
 * GoogleAuthHelper and whose result goes to viewModel.googleSignIn. SignInContent takes all phone
 * and email state as plain parameters and hands the layout to signInConstraints inside a
 * ConstraintLayout. getNameByType turns a verification type into a lowercase string.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.component.CallingCodeListSheet
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.authentication.presentation.util.GoogleAuthHelper
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import kotlinx.coroutines.launch

/**
 * Owns the sheet state, the coroutine scope and the Google launcher, and passes them down so the
 * content slot and the sheet act on the same instances.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SignInScreen(
    navigateToSignUp: () -> Unit,
    navigateToCheckPassword: (String, String, String) -> Unit,
    navigateToOneTimeCheckPassword: (String, String, String, String) -> Unit,
    onFinish: () -> Unit,
    viewModel: SignInViewModel = hiltViewModel()
) {

    // The handler is created with enabled set to false, so it does not intercept back presses and
    // onFinish is not reached through this path.
    BackHandler(false) {
        onFinish()
    }

    val context = LocalContext.current
    // Remembered so one helper instance survives recompositions; it keeps the context captured on
    // first composition.
    val googleAuthHelper = remember {
        GoogleAuthHelper(
            context = context,
        )
    }

    // The launcher forwards the contract's result straight to viewModel.googleSignIn and is handed
    // to the content slot as googleSignIn.
    val launcher = rememberLauncherForActivityResult(
        contract = googleAuthHelper.gmailResultContract,
        onResult = viewModel::googleSignIn
    )

    // Starts hidden, and skipHalfExpanded means the sheet moves only between hidden and fully
    // expanded.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The empty initial list lets the sheet compose before the view model's flow emits its first
    // value.
    val countryList by viewModel.countryList.collectAsState(initial = listOf())

    BaseModalBottomSheetLayout(
        sheetContent = {
            CallingCodeListSheet(
                callingCodeList = countryList,
                onItemClicked = { countryCode ->
                    viewModel.selectedCountryChanged(countryCode)
                    coroutineScope.launch {
                        // hide is a suspend call, so it runs in the remembered scope; the
                        // selection reaches the view model before the sheet begins closing.
                        state.hide()
                    }
                },
                search = viewModel.search,
                onSearchChanged = { viewModel.searchChanged(it) },
                onCancelClicked = {
                    coroutineScope.launch {
                        // Cancelling only closes the sheet and leaves the selected country
                        // unchanged.
                        state.hide()
                    }
                }
            )
        },
        sheetState = state
    ) {
        // The slot's padding values are passed through as it, and the same sheet state and scope
        // go to the content slot.
        BaseScaffold(
            topBar = {
                SignInScreenTopBarSlot(navigateToSignUp = navigateToSignUp)()
            },
            content = {
                SignInScreenContentSlot(
                    viewModel = viewModel,
                    navigateToOneTimeCheckPassword = navigateToOneTimeCheckPassword,
                    navigateToCheckPassword = navigateToCheckPassword,
                    googleSignIn =  launcher,
                    scope =  coroutineScope,
                    state =  state
                )(it)
            }
        )
    }
}

/**
 * Holds no sign-in state of its own; every value and callback comes from the caller, and it only
 * adds local UI state for the tabs.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun SignInContent(
    mobileNumber: String,
    onMobileNumberChanged: (String) -> Unit,
    mobileNumberIsError: Boolean,
    mobileIsEnabled: Boolean,
    onMobileSignInClicked: () -> Unit,
    selectedCountryCode: CountryCode,
    email: String,
    emailIsError: Boolean,
    emailIsEnabled: Boolean,
    onEmailChanged: (String) -> Unit,
    onEmailSignInClicked: () -> Unit,
    onGoogleClicked: () -> Unit,
    loading: Boolean,
    onCallingCodeClicked: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Tab titles in pager page order: index 0 is phone, index 1 is email.
    val tabData = remember { listOf(R.string.phone, R.string.email) }
    // The pager opens on page 0, the phone tab.
    val state = rememberPagerState(0)
    // The keyboard controller may be null when none is available, and it is passed on as is.
    val softKeyController = LocalSoftwareKeyboardController.current

    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) {
            signInConstraints(
                state = state,
                tabData = tabData,
                coroutineScope = coroutineScope,
                mobileNumber = mobileNumber,
                onMobileNumberChanged = onMobileNumberChanged,
                mobileNumberIsError = mobileNumberIsError,
                mobileIsEnabled = mobileIsEnabled,
                onMobileSignInClicked = onMobileSignInClicked,
                softKeyController = softKeyController,
                selectedCountryCode = selectedCountryCode,
                loading = loading,
                onCallingCodeClicked = onCallingCodeClicked,
                email = email,
                emailIsError = emailIsError,
                emailIsEnabled = emailIsEnabled,
                onEmailChanged = onEmailChanged,
                onEmailSignInClicked = onEmailSignInClicked,
                onGoogleClicked = onGoogleClicked
            )
        }
    }
}

/**
 * The when is exhaustive over VerificationType, so a new enum value will not compile until it gets
 * a name here; Email gives "email" and Phone gives "phone".
 */
internal fun getNameByType(type: VerificationType): String {
    return when (type) {
        VerificationType.Email -> "email"
        VerificationType.Phone -> "phone"
    }
}
