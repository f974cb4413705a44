/*
 * Lays out the sign-in screen inside a ConstraintLayout scope as two stacked columns: one holds
 * the tab row above a horizontal pager of phone and email forms, and one holds the sign-in-with
 * row. The caller's PagerState links the two parts. The tab row reads the current page from it,
 * and a tab click animates the pager to that page through a coroutine in the caller's scope. Both
 * forms share the loading flag. Each form hides the soft keyboard before it forwards its continue
 * click.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component.EmailSignInForm
import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component.PhoneNumberSignInForm
import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component.SignInWith
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the sign-in ConstraintLayout with two columns: tabs with a pager, then the Google
 * sign-in row.
 */
@OptIn(ExperimentalPagerApi::class)
// Recomposes with the ConstraintLayout content, which resets the refs before they are made again.
@Composable
@NonRestartableComposable
internal fun ConstraintLayoutScope.signInConstraints(
    state: PagerState,
    tabData: List<Int>,
    coroutineScope: CoroutineScope,
    mobileNumber: String,
    onMobileNumberChanged: (String) -> Unit,
    mobileNumberIsError: Boolean,
    mobileIsEnabled: Boolean,
    onMobileSignInClicked: () -> Unit,
    softKeyController: SoftwareKeyboardController?,
    selectedCountryCode: CountryCode,
    loading: Boolean,
    onCallingCodeClicked: () -> Unit,
    email: String,
    emailIsError: Boolean,
    emailIsEnabled: Boolean,
    onEmailChanged: (String) -> Unit,
    onEmailSignInClicked: () -> Unit,
    onGoogleClicked: () -> Unit,
) {
    // Both references must exist before either column is constrained, because the second column
    // links its top to the bottom of the first.
    val (tabs, signInWith) = createRefs()
    // This column sits at the parent's top with 10dp of padding, and the tab row adds another 24dp
    // of its own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .constrainAs(tabs) { top.linkTo(parent.top) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selected tab follows the pager's current page, and a tab click scrolls the pager.
        BaseTabRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            selectedIndex = state.currentPage,
            tabData = tabData,
            onClick = { coroutineScope.launch { state.animateScrollToPage(it) } }
        )
        // The pager has one page per tab entry: page 0 is phone, page 1 is email.
        HorizontalPager(
            count = tabData.size,
            modifier = Modifier.fillMaxWidth(),
            state = state
        ) { page ->
            if (page == 0) {
                // Page 0 shows the phone form; if the keyboard controller is null, the hide call
                // is skipped and the click is still forwarded.
                PhoneNumberSignInForm(
                    modifier = Modifier.fillMaxWidth(),
                    mobileNumber = mobileNumber,
                    onMobileNumberChanged = onMobileNumberChanged,
                    mobileNumberIsError = mobileNumberIsError,
                    isEnabled = mobileIsEnabled,
                    onContinueClicked = {
                        softKeyController?.hide()
                        onMobileSignInClicked()
                    },
                    selectedCountryCode = selectedCountryCode,
                    loading = loading,
                    onCallingCodeClicked = onCallingCodeClicked
                )
            } else {
                // Every page other than 0 reaches this branch, so with more than two tab entries
                // each extra page also shows the email form.
                EmailSignInForm(
                    modifier = Modifier.fillMaxWidth(),
                    email = email,
                    emailIsError = emailIsError,
                    isEnabled = emailIsEnabled,
                    onEmailChanged = onEmailChanged,
                    onContinueClicked = {
                        softKeyController?.hide()
                        onEmailSignInClicked()
                    },
                    loading = loading
                )
            }
        }
    }
    // Its top follows the bottom of the tabs column, so if the pager's content height changes,
    // this row moves with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(signInWith) { top.linkTo(tabs.bottom) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 46dp top padding sets the gap below the forms; the start and end padding are 8dp
        // each.
        SignInWith(
            modifier = Modifier
                .padding(
                    start = 8.dp, top = 46.dp,
                    end = 8.dp
                )
                .fillMaxWidth(),
            onGoogleClicked = onGoogleClicked
        )
    }
}
