/*
 * Hosts the app's Compose entry point. The activity reads deep links from the launch intent and
 * from later intents, and either sets a sign-up flag or hands the link to MainViewModel. It also
 * starts Play in-app updates from the view model's update state. Main turns the view model's
 * stored flows (user, setup, lock, onboarding, role choice) into a start screen and shows the
 * navigation host inside a bottom-sheet layout, under a white loading cover that fades out. For
 * updates, the updateState observer calls checkForUpdate, which opens the Play flow;
 * onActivityResult then finishes the activity on success or retries a forced update that was
 * cancelled.
 */
package de.landavel.safes.presentation.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
import androidx.compose.runtime.DisposableEffect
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
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.AppTheme
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.smart_screen.domain.model.smart_screen.Day
import de.landavel.safes.smart_screen.domain.model.smart_screen.SerializableDay
import de.landavel.safes.smart_screen.domain.model.smart_screen.toDay
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var universalEventHandler: UniversalEventHandler

    /**
     * Backed by Compose state, so setting it from the new-intent listener recomposes Main. It
     * stays null until a sign-up link arrives, and the code only ever sets it to true.
     */
    var webIngageSignupDeepLink: Boolean? by mutableStateOf(null)

    companion object {
        // Both the immediate and the flexible update flows use this request code, and
        // onActivityResult matches on it.
        private const val GooglePlayUpdateRequestCode = 47478
    }

    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Called before super.onCreate, as the splash screen library requires.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // At launch only the exact sign_up prefix is handled here. Other web-engage links on the
        // launch intent are not passed to the view model, unlike in the new-intent listener below.
        intent.dataString?.let { dataString ->
            if (dataString.startsWith("safes://web-engage/sign_up")) {
                webIngageSignupDeepLink = true
            }
        }
        // A chat push's link is taken off the intent and followed once main shows unlocked
        // (MainDestination). Left on it, the nav controller would follow it on the first graph,
        // whose start is computed before the stored state loads; each later start (loaded, then
        // unlocked) clears the back stack and the linked entry with it.
        if (intent.data?.host == "conversation") {
            viewModel.conversationLink = intent.data
            intent.data = null
        }

        // With no value yet, the optional update is allowed to show. The flag is observed so that
        // its value is loaded by the time the update state arrives.
        viewModel.canOptionalUpdateShow.observe(this) {}
        // Each emission of updateState starts a fresh Play query, so repeated emissions can show
        // the update prompt more than once.
        viewModel.updateState.observe(this) { status ->
            checkForUpdate(status.forceUpdate, viewModel.canOptionalUpdateShow.value ?: true)
        }

        // Forces left-to-right layout whatever the device locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        setContent {
            // Keyed on Unit, so the listener is registered once for the life of this composition
            // and removed on dispose, leaving no stale listener on the activity.
            DisposableEffect(Unit) {
                // The lambda's intent parameter shadows the activity's intent, so only the newly
                // delivered intent is read.
                val listener = Consumer<Intent> { intent ->
                    intent.dataString?.let { dataString ->
                        if (dataString.startsWith("safes://web-engage")) {
                            // Sign-up links only set the flag; other web-engage links go to the
                            // view model; of the links outside web-engage, only a chat push's is
                            // followed, as at launch.
                            if (dataString.startsWith("safes://web-engage/sign_up")) {
                                webIngageSignupDeepLink = true
                            } else {
                                viewModel.webEngageDeepLink = dataString
                            }
                        } else if (intent.data?.host == "conversation") {
                            viewModel.conversationLink = intent.data
                        }
                    }
                }
                addOnNewIntentListener(listener)
                onDispose {
                    removeOnNewIntentListener(listener)
                }
            }

            AppTheme(false) {
                Main(
                    ::finish,
                    viewModel,
                    universalEventHandler,
                    webIngageSignupDeepLink,
                    viewModel.webEngageDeepLink
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Creates a new manager on each call and queries asynchronously. If the query fails or no
     * update is available, nothing happens. A forced update takes precedence over the optional
     * one: for example, isForced=false with canOptionalUpdateShow=false shows nothing.
     */
    private fun checkForUpdate(isForced: Boolean, canOptionalUpdateShow: Boolean) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (isForced) {
                    // Mandatory update
                    runCatching {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            GooglePlayUpdateRequestCode,
                        )
                    }.onFailure { error ->
                        println("startUpdateFlowForResult -> IMMEDIATE: ${error.message}")
                    }
                } else if (canOptionalUpdateShow) {
                    // Optional update
                    runCatching {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            GooglePlayUpdateRequestCode,
                        )
                        // Recorded only after the flexible flow started without throwing, so a
                        // failed start leaves the optional prompt eligible next time.
                        viewModel.setOptionalUpdateShowed()
                    }.onFailure { error ->
                        println("startUpdateFlowForResult -> FLEXIBLE: ${error.message}")
                    }
                }
            }
        }
    }

    /**
     * RESULT_OK finishes the activity. On RESULT_CANCELED a forced update re-runs the check, so
     * the immediate flow keeps reappearing until it is accepted. Any other result code only
     * reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GooglePlayUpdateRequestCode) {
            when (resultCode) {
                RESULT_OK ->
                    finish()

                RESULT_CANCELED -> {
                    viewModel.updateState.value?.let { updateListsConfig ->
                        if (updateListsConfig.forceUpdate) {
                            checkForUpdate(
                                true,
                                canOptionalUpdateShow =
                                viewModel.canOptionalUpdateShow.value ?: true
                            )
                        }
                    }
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun Main(
    onFinish: () -> Unit,
    viewModel: MainViewModel,
    universalEventHandler: UniversalEventHandler,
    webEngageSignupDeepLink: Boolean?,
    webEngageDeepLink: String?,
) {
    // Keyed on the flag, so a new flag value resets the page to signIn before the effect below may
    // switch it to signUp. For example, when the flag goes from null to true, remember yields
    // signIn and the effect then sets signUp.
    var authenticationPage by remember(webEngageSignupDeepLink) { mutableStateOf(AppScreen.Screen.signIn) }

    LaunchedEffect(webEngageSignupDeepLink) {
        if (webEngageSignupDeepLink == true) {
            authenticationPage = AppScreen.Screen.signUp
        }
    }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Rejecting HalfExpanded, together with skipHalfExpanded, means the sheet can only be hidden
    // or fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // The navigator is remembered once and the controller is built with it, so bottom-sheet
    // destinations are drawn by the ModalBottomSheetLayout below.
    val navigator = remember { BottomSheetNavigator(bottomSheetState) }
    val controller = rememberNavController(navigator)

    // A null initial value means the onboarding and role states are not loaded yet; the boolean
    // flows read as false until they emit.
    val onboardState by viewModel.onboardState.collectAsState(initial = null)
    val chooseRoleVisitState by viewModel.chooseRoleVisitState.collectAsState(initial = null)
    val hasUser by viewModel.hasUser.collectAsState(initial = false)
    val isSetUpCompleted by viewModel.isSetUpCompleted.collectAsState(initial = false)
    val isAppLocked by viewModel.isAppLocked.collectAsState(initial = false)
    var initLoading by remember { mutableStateOf(true) }

    // The cover is hidden as soon as this effect first runs, not when the flows below deliver
    // their values.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.IO) {
            initLoading = false
        }
    }

    // Start destination derived from the user's setup and onboarding progress
    val screen = remember(hasUser, onboardState, chooseRoleVisitState, isSetUpCompleted, isAppLocked) {
        // Order matters. With hasUser=true and setup incomplete, the result is createPinCode even
        // if the app is locked. With no user, onboarding visited and role state still null, the
        // result is null. With onboarding state not loaded, the result is the authentication page.
        when {
            !isSetUpCompleted && hasUser -> AppScreen.Screen.createPinCode
            // Locked only with a user whose setup is complete; unlocking leads on to Main.
            isAppLocked -> AppScreen.Screen.checkPinCode
            hasUser -> AppScreen.Screen.main
            else -> {
                val isOnboardVisited = onboardState
                if (isOnboardVisited != null) {
                    when {
                        isOnboardVisited -> {
                            chooseRoleVisitState?.let { isChooseRoleVisited ->
                                when {
                                    isChooseRoleVisited -> authenticationPage
                                    else -> AppScreen.Screen.chooseRole
                                }
                            }
                        }

                        else -> AppScreen.Screen.onBoarding
                    }
                } else {
                    authenticationPage
                }
            }
        }
    }

    BaseScaffold { snackbarController ->
        IntSnackbarEffect(viewModel.messageStringId, { message -> snackbarController.show(SnackbarType.Error, message = message) })

        Box(modifier = Modifier.fillMaxSize()) {
            // A null screen occurs only while the role-visit state is unloaded after onboarding
            // was visited. In that case the navigation host is not composed at all.
            if (screen != null) {
                ModalBottomSheetLayout(
                    bottomSheetNavigator = navigator,
                    sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                ) {
                    MainNavHostContent(
                        controller,
                        screen,
                        universalEventHandler,
                        onFinish,
                        viewModel,
                        webEngageDeepLink,
                        context,
                        coroutineScope,
                        bottomSheetState,
                    )
                }
            }

            // Declared after the navigation host in the same Box, so it is drawn on top of it
            // while visible.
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
internal fun InitLoading() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        BaseLoading()
    }
}

/**
 * A null input gives an empty list. Order is preserved, and the result is a read-only copy of the
 * mutable list built here.
 */
fun getDays(deserializableList: List<SerializableDay>?): List<Day> {
    val listOfDays = mutableListOf<Day>()

    deserializableList?.forEach { serializableDay ->
        listOfDays.add(serializableDay.toDay())
    }

    return listOfDays.toList()
}

/**
 * hide() suspends while the sheet animates, so it is launched in the caller's scope and this
 * function returns at once.
 */
internal fun hideBottomSheet(scope: CoroutineScope, state: ModalBottomSheetState) {
    scope.launch {
        state.hide()
    }
}

internal fun onBack(navController: NavHostController) {
    // The Boolean result of popBackStack is ignored.
    navController.popBackStack()
}

internal fun navigateToPayment(context: Context) {
    // Opens PaymentActivity as a separate activity; this activity stays on the back stack beneath
    // it.
    context.startActivity(Intent(context, PaymentActivity::class.java))
}
