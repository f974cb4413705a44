package de.landavel.safes.presentation.ui.main

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.SerializableDay
import de.landavel.safes.smart_screen.domain.model.smart_screen.toDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun Main(
    onFinish: () -> Unit,
    viewModel: MainViewModel,
    universalEventHandler: UniversalEventHandler,
    webEngageSignupDeepLink: Boolean?,
    webEngageDeepLink: String?,
) {
    // Keyed on the deep-link flag, so a new flag value resets the page to SignIn. The effect below
    // then switches it to SignUp only when the flag is true; null or false keep SignIn.
    var authenticationPage by remember(webEngageSignupDeepLink) { mutableStateOf(AppScreen.Screen.SignIn) }

    LaunchedEffect(webEngageSignupDeepLink) {
        if (webEngageSignupDeepLink == true) {
            authenticationPage = AppScreen.Screen.SignUp
        }
    }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The sheet has only two states, Hidden or Expanded. The half state is both skipped and
    // refused as a target.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    val navigator = remember { BottomSheetNavigator(bottomSheetState) }
    val controller = rememberNavController(navigator)

    // A null initial value means the stored flag has not loaded yet. The start-destination logic
    // below tells this apart from false.
    val onboardState by viewModel.onboardState.collectAsState(initial = null)
    val chooseRoleVisitState by viewModel.chooseRoleVisitState.collectAsState(initial = null)
    val hasUser by viewModel.hasUser.collectAsState(initial = false)
    val isSetUpCompleted by viewModel.isSetUpCompleted.collectAsState(initial = false)
    var initLoading by remember { mutableStateOf(true) }

    // The white loading overlay covers the first frames and fades out once this effect has run
    // after the first composition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            initLoading = false
        }
    }

    // Start destination derived from the user's setup and onboarding progress
    val screen = remember(hasUser, onboardState, chooseRoleVisitState, isSetUpCompleted) {
        // Order matters here. A user who has not finished setup must reach CreatePinCode before
        // the Main check can match.
        when {
            !isSetUpCompleted && hasUser -> AppScreen.Screen.CreatePinCode
            hasUser -> AppScreen.Screen.Main
            else -> {
                // When the onboarding flag is still null, this branch goes straight to the
                // authentication page instead of waiting for it to load.
                val isOnboardVisited = onboardState
                if (isOnboardVisited != null) {
                    when {
                        isOnboardVisited -> {
                            // This yields null while the choose-role flag is still loading. The
                            // nav host is then not composed until a start destination is known.
                            chooseRoleVisitState?.let { isChooseRoleVisited ->
                                when {
                                    isChooseRoleVisited -> authenticationPage
                                    else -> AppScreen.Screen.ChooseRole
                                }
                            }
                        }

                        else -> AppScreen.Screen.OnBoarding
                    }
                } else {
                    authenticationPage
                }
            }
        }
    }

    // hide() suspends while it animates, so it is launched in the composable's scope rather than
    // called directly.
    fun hideBottomSheet(scope: CoroutineScope, state: ModalBottomSheetState) {
        scope.launch {
            state.hide()
        }
    }

    fun onBack(navController: NavHostController) {
        navController.popBackStack()
    }

    fun navigateToPayment(context: Context) {
        context.startActivity(Intent(context, PaymentActivity::class.java))
    }

    BaseScaffold { snackbarController ->
        IntSnackbarEffect(viewModel.messageStringId, { message -> snackbarController.showMessage(message) })

        Box(modifier = Modifier.fillMaxSize()) {
            if (screen != null) {
                ModalBottomSheetLayout(
                    bottomSheetNavigator = navigator,
                    sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                ) {
                    mainNavHost(
                        controller,
                        screen,
                        universalEventHandler,
                        onFinish,
                        viewModel,
                        webEngageDeepLink,
                        onBack = { onBack(controller) },
                        hideBottomSheet = { hideBottomSheet(coroutineScope, bottomSheetState) },
                        navigateToPayment = { navigateToPayment(context) },
                    )
                }
            }

            // Drawn after the nav host inside the Box, so it sits on top of it while visible.
            AnimatedVisibility(
                visible = initLoading,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                InitLoading()
            }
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

/**
 * A null input gives an empty list. Order is preserved, and the result is a read-only copy.
 */
fun getDays(deserializableList: List<SerializableDay>?): List<Day> {
    val listOfDays = mutableListOf<Day>()

    deserializableList?.forEach { serializableDay ->
        listOfDays.add(serializableDay.toDay())
    }

    return listOfDays.toList()
}
