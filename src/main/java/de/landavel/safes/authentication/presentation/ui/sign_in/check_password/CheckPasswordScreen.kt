/*
 * Shows the password step of sign-in and passes the user's actions to CheckPasswordViewModel.
 * CheckPasswordScreen first copies its navigation arguments into the view model. It then observes
 * six result LiveData streams and a progress flag. Each result that is read shows a success
 * snackbar, and the OTP results also navigate on, passing the result's ttl. CheckPasswordContent
 * keeps no state of its own beyond focus: it gets the password, the loading flag and the
 * callbacks, and draws the password field, the sign-in button and two text links.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun CheckPasswordScreen(
    verificationType: String,
    account: String,
    callingCode: String,
    navigateToOneTimeCheckPasswordSignIn: (String) -> Unit,
    navigateToResetPassword: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: CheckPasswordViewModel = hiltViewModel(),
) {
    // Because the effect is keyed on all three arguments, it runs once for each distinct set of
    // arguments rather than on every recomposition. The account goes into either email or
    // mobileNumber, chosen by the parsed type. If getType matches neither Email nor Phone, neither
    // field is set, but verificationType and callingCode are still assigned.
    LaunchedEffect(key1 = account, key2 = verificationType, key3 = callingCode, block = {
        if (VerificationType.getType(verificationType) == VerificationType.Email) {
            viewModel.email = account
        } else if (VerificationType.getType(verificationType) == VerificationType.Phone) {
            viewModel.mobileNumber = account
        }
        viewModel.verificationType = VerificationType.getType(verificationType)
        viewModel.callingCode = callingCode
    })
    BaseScaffold(topBar = {
        BaseTopAppBar(
            titleId = R.string.enter_password,
            onBack = onBack
        )
    }) { snackbarController: SnackbarController ->

        val emailCheckPasswordEvent =
            viewModel.emailCheckPasswordResult.observeAsState()

        // Each observeAsState call turns a LiveData into Compose state, so a new value posted by
        // the view model recomposes this block and reaches the checks below.
        val mobileCheckPasswordEvent =
            viewModel.mobileCheckPasswordResult.observeAsState()

        val emailGenerateOtpResult =
            viewModel.emailOneTimePasswordOtpResult.observeAsState()

        val mobileGenerateOtpEvent =
            viewModel.mobileOneTimePasswordOtpResult.observeAsState()

        val emailReGenerateOtpEvent =
            viewModel.emailResetPasswordGenerateOtpResult.observeAsState()

        val mobileReGenerateOtpEvent =
            viewModel.mobileResetPasswordGenerateOtpResult.observeAsState()

        val isLoading = viewModel.progress.observeAsState()

        // Text from viewModel.message is shown as an Error snackbar, while the result streams
        // below use Success snackbars.
        StringSnackbarEffect(message = viewModel.message) {
            snackbarController.show(SnackbarType.Error, message = it)
        }

        // These checks run in the composition body, so they run again on every recomposition. The
        // let block runs only when contentIfNotHandled is non-null, so a snackbar or navigation
        // repeats only if that getter keeps returning the same content.
        emailCheckPasswordEvent.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
        }

        mobileCheckPasswordEvent.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
        }

        // A generated one-time-password OTP, whether from the email or the mobile path, leads to
        // the same one-time-password screen. The ttl from the response is passed as that screen's
        // argument.
        emailGenerateOtpResult.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
            navigateToOneTimeCheckPasswordSignIn(it.ttl)
        }

        mobileGenerateOtpEvent.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
            navigateToOneTimeCheckPasswordSignIn(it.ttl)
        }

        // Reset-password OTP results go to the reset screen instead, again passing the ttl.
        emailReGenerateOtpEvent.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
            navigateToResetPassword(it.ttl)
        }

        mobileReGenerateOtpEvent.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
            navigateToResetPassword(it.ttl)
        }

        // When progress has no value yet, isLoading falls back to false, so the button starts out
        // not loading.
        CheckPasswordContent(
            password = viewModel.password,
            onPasswordChanged = viewModel::passwordChanged,
            onContinueClicked = viewModel::checkPassword,
            isLoading = isLoading.value ?: false,
            onSignInWithOneTimePassword = viewModel::generateOneTimePasswordOtp,
            onForgotPassword = { viewModel.generateResetPasswordOtp() },
            otpEnable = viewModel.otpEnable
        )
    }
}

@Composable
private fun CheckPasswordContent(
    password: String,
    onPasswordChanged: (String) -> Unit,
    onContinueClicked: () -> Unit,
    isLoading: Boolean,
    onSignInWithOneTimePassword: () -> Unit,
    onForgotPassword: () -> Unit,
    otpEnable:Boolean
) {
    // remember keeps one FocusRequester across recompositions, so the request made in the effect
    // below targets the same modifier that is attached to the password field.
    val focusRequester = remember {
        FocusRequester()
    }

    // This holds the software keyboard controller, not a focus manager. It can be null, which is
    // why the click handlers call hide with a safe call.
    val focusManager = LocalSoftwareKeyboardController.current

    // With Unit as its key, this effect runs once when the content enters composition and moves
    // focus to the password field.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocus()
    })

    AppColor { appColor ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .verticalScroll(
                    rememberScrollState(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The keyboard's Done action calls onContinueClicked directly, the same handler that
            // the sign-in button uses.
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 23.dp)
                    .focusRequester(focusRequester),
                value = password,
                onValueChanged = onPasswordChanged,
                hint = stringResource(R.string.password),
                leadingIcon = R.drawable.ic_lock,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(
                    onDone = {
                        onContinueClicked()
                    },
                ),
                keyboardType = KeyboardType.Password,
                isPassword = true,
            )

            // The button is enabled only when otpEnable is true and nothing is loading. For
            // example, otpEnable=true and isLoading=true gives enabled=false while the progress
            // indicator shows.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.sign_in,
                enabled = otpEnable && !isLoading,
                isLoading = isLoading,
                onClick = onContinueClicked
            )

            val closeTextAnnotatedString = annotatedSignInWithOneTimePassword(appColor)

            // Both text links hide the keyboard before starting their request, so the snackbar or
            // the next screen is not covered by the keyboard.
            ClickableText(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                text = closeTextAnnotatedString,
                onClick = {
                    focusManager?.hide()
                    onSignInWithOneTimePassword()
                },
                style = Type.semiBold.body2,
            )

            // The forgot-password link is plain text in the onBackground colour, with no
            // underline, unlike the one-time-password link.
            val forgetPassword = AnnotatedString(
                stringResource(R.string.forgot_password),
                SpanStyle(color = appColor.onBackground)
            )

            ClickableText(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally),
                text = forgetPassword,
                onClick = {
                    focusManager?.hide()
                    onForgotPassword()
                },
                style = Type.semiBold.body2,
            )
        }
    }
}

/**
 * Builds the one-time-password link label as underlined text in primaryShadow2. It is a composable
 * because stringResource can only be read during composition.
 */
@Composable
private fun annotatedSignInWithOneTimePassword(colors: Colors): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colors.primaryShadow2,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(stringResource(R.string.sign_in_with_one_time_password))
        }
    }
}
