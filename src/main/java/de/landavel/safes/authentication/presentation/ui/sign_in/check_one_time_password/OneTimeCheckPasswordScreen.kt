/*
 * Shows the screen where the user enters a one-time password sent to an email address or a phone
 * number. The entry composable copies the route arguments into the view model, starts the
 * countdown from ttl, and turns the view model's LiveData results into snackbars. It then passes
 * the view-model state to a content composable that holds no state of its own. That composable
 * draws the account line with an edit action, the OTP field, and either the remaining time or a
 * resend link, and it reports edits and clicks back through callbacks. Two helpers build the
 * styled text for the account line and the resend link.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_one_time_password

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun OneTimeCheckPasswordScreen(
    account: String,
    verificationType: String,
    ttl: String,
    callingCode: String,
    onBack: () -> Unit,
    viewModel: OneTimeCheckPasswordViewModel = hiltViewModel(),
) {
    // Runs again whenever account, verificationType or callingCode changes. The account string
    // goes into either email or mobileNumber, depending on the parsed type, so only one of those
    // two fields is written here.
    LaunchedEffect(key1 = account, key2 = verificationType, key3 = callingCode) {
        when (VerificationType.getType(verificationType)) {
            VerificationType.Email -> {
                viewModel.email = account
            }

            VerificationType.Phone -> {
                viewModel.mobileNumber = account
            }
        }
        // The raw string is parsed a second time and the resulting type is stored alongside the
        // calling code.
        viewModel.verificationType = VerificationType.getType(verificationType)
        viewModel.callingCode = callingCode
    }

    // Keyed on ttl alone, so the countdown restarts only when the ttl argument changes, not on
    // every recomposition.
    LaunchedEffect(key1 = ttl) {
        viewModel.startCountDownTimer(timer = ttl)
    }

    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.one_time_password,
                onBack = onBack
            )
        }
    ) { snackbarController ->
        val emailOnTimeCheckPasswordState = viewModel.emailOnTimeCheckPasswordResult.observeAsState()
        val mobileOnTimeCheckPasswordState =
            viewModel.mobileOnTimeCheckPasswordResult.observeAsState()
        val emailGenerateOtpState = viewModel.emailGenerateOtpResult.observeAsState()
        val mobileGenerateOtpState = viewModel.mobileGenerateOtpResult.observeAsState()

        // Errors from viewModel.message appear as Error snackbars, while the four result streams
        // below appear as Success snackbars.
        StringSnackbarEffect(message = viewModel.message) {
            snackbarController.show(SnackbarType.Error, message = it)
        }
        // If nothing has been emitted yet, the outer value is null; if contentIfNotHandled is
        // null, there is nothing to show. In either case the snackbar is skipped.
        emailOnTimeCheckPasswordState.value?.contentIfNotHandled?.let {
            snackbarController.show(
                SnackbarType.Success,
                message = it.message
            )
        }
        mobileOnTimeCheckPasswordState.value?.contentIfNotHandled?.let {
            snackbarController.show(
                SnackbarType.Success,
                message = it.message
            )
        }
        emailGenerateOtpState.value?.contentIfNotHandled?.let {
            snackbarController.show(
                SnackbarType.Success,
                message = it.message
            )
        }
        mobileGenerateOtpState.value?.contentIfNotHandled?.let {
            snackbarController.show(
                SnackbarType.Success,
                message = it.message
            )
        }

        // The type is parsed from the route argument rather than read from the view model.
        // LaunchedEffect runs only after the first composition, so the view model's fields may
        // still be unset on the first frame. A null progress value counts as not loading.
        OnTimePasswordContent(
            type = VerificationType.getType(name = verificationType),
            email = viewModel.email,
            mobileNumber = viewModel.mobileNumber,
            ttl = viewModel.ttl,
            callingCode = viewModel.callingCode,
            otp = viewModel.otp,
            otpValueChanged = viewModel::otpValueChanged,
            otpIsError = viewModel.otpIsError,
            otpIsFocus = viewModel.otpIsFocus,
            hasTime = viewModel.hasTime,
            onEditAccountClicked = onBack,
            onResendCodeClicked = viewModel::resendCode,
            loading = viewModel.progress.observeAsState().value ?: false
        )
    }
}

@Composable
private fun OnTimePasswordContent(
    type: VerificationType,
    email: String,
    mobileNumber: String,
    ttl: String,
    callingCode: String,
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpIsError: Boolean,
    otpIsFocus: Boolean,
    hasTime: Boolean,
    onEditAccountClicked: () -> Unit,
    onResendCodeClicked: () -> Unit,
    loading: Boolean
) {
    // The requester is remembered so the same instance survives recomposition, and it is attached
    // to the OTP field below.
    val requester = remember { FocusRequester() }
    // The keyboard controller can be null, and it is used only to hide the soft keyboard before a
    // resend.
    val focusManager = LocalSoftwareKeyboardController.current
    // The callback reads otpIsFocus from the composition in which the effect starts. The empty
    // onDispose means there is nothing to release.
    val focusChangeCallback: DisposableEffectScope.() -> DisposableEffectResult = {
        if (otpIsFocus) {
            requester.requestFocus()
        }
        onDispose {

        }
    }
    // Because the effect is keyed on Unit, it runs once when the content enters composition. A
    // later change to otpIsFocus does not request focus again.
    DisposableEffect(Unit, focusChangeCallback)
    AppColor {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.on_time_password_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 30.dp),
                color = it.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1
            )
            // A phone account is shown as the calling code, a space, then the number. For example,
            // "+49" and "123456" give "+49 123456".
            val account: String = when (type) {
                VerificationType.Email -> email
                VerificationType.Phone -> "$callingCode $mobileNumber"
            }
            // Both styled strings are built on each recomposition from the current colors.
            val annotatedWrittenAccount = annotatedAccount(type = type, account = account, colors = it)
            val annotatedResendCode = annotatedResendCode(colors = it)
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tap handler compares the tapped character offset with the position where the
                // account text begins. For example, if the label plus its space is 11 characters,
                // the account starts at index 11. A tap at offset 5 then does nothing, while a tap
                // at offset 14 calls onEditAccountClicked.
                ClickableText(
                    text = annotatedWrittenAccount,
                    modifier = Modifier.wrapContentSize(),
                    style = Type.semiBold.body2,
                    onClick = { offset ->
                        // Only clicks from the start of the account part on trigger editing
                        val start = annotatedWrittenAccount.indexOf(account)
                        val offsetLesser = (offset <= annotatedWrittenAccount.length)
                        val start1 = (start <= offset)
                        if (offsetLesser && start1) {
                            onEditAccountClicked()
                        }
                    }
                )
                // The edit icon is a second tap target that leads to the same onEditAccountClicked
                // callback as the account text.
                BaseIcon(
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .size(16.dp)
                        .clickable(onClick = onEditAccountClicked),
                    iconId = R.drawable.ic_edit_account
                )
            }
            // The field is disabled while loading, so no digits can be typed during a request.
            // Each change is passed straight to otpValueChanged, and otpIsError switches the field
            // to its error look.
            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 44.dp)
                    .focusRequester(requester),
                value = otp,
                onValueChanged = {
                    otpValueChanged(it)
                },
                keyboardType = KeyboardType.Number,
                isError = otpIsError,
                enabled = !loading
            )
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While time remains, the countdown text (formatted with ttl) is shown instead of
                // the resend link, so a resend is impossible until hasTime becomes false.
                if (hasTime) {
                    Text(
                        text = stringResource(R.string.count_down_timer, ttl),
                        modifier = Modifier.fillMaxWidth(),
                        color = it.success,
                        textAlign = TextAlign.Center,
                        style = Type.semiBold.subtitle1
                    )
                } else {
                    ClickableText(
                        text = annotatedResendCode,
                        modifier = Modifier,
                        style = Type.semiBold.body2,
                        onClick = {
                            if (!loading) {
                                // Taps that arrive while loading are ignored. Otherwise the
                                // keyboard is hidden first; if the controller is null, that step
                                // is skipped and the resend still runs.
                                focusManager?.hide()
                                onResendCodeClicked.invoke()
                            }
                        }
                    )
                }

            }
        }
    }
}

@Composable
private fun annotatedAccount(
    type: VerificationType,
    account: String,
    colors: Colors
): AnnotatedString {
    // The label resource is chosen by type, and the when expression covers the two types this
    // screen handles.
    val text: String =when (type) {
        VerificationType.Email -> {
            stringResource(R.string.your_email)
        }
        VerificationType.Phone -> {
            stringResource(R.string.your_number)
        }
    }
    // The label and its trailing space share one color and the account uses the info color, so the
    // account span begins right after the space. The click handler above relies on this when it
    // locates the account.
    return buildAnnotatedString {
        withStyle(SpanStyle(color = colors.primaryShadow2)) {
            append(text)
            append(" ")
        }
        withStyle(SpanStyle(color = colors.info)) {
            append(account)
        }
    }
}

@Composable
private fun annotatedResendCode(colors: Colors): AnnotatedString {
    val text = stringResource(R.string.resend_code)
    return buildAnnotatedString {
        // Builds a single underlined span in primaryShadow1 so the resend text looks like a link.
        // The whole string is the click target, because the handler ignores the offset.
        withStyle(
            SpanStyle(
                color = colors.primaryShadow1,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(text)
        }
    }
}
