/*
 * The view model behind the main screen. It exposes onboarding, role-choice, PIN, parent, app-lock
 * and update state from the interactors as flows or LiveData. On creation it logs app open,
 * fetches parent data, connects the socket whenever the user flow emits true, and requests a token
 * update on each emission of the token sync state while a user is present. Compose state holds
 * links for the UI to act on.
 */
package de.landavel.safes.presentation.ui.main

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.domain.usecase.interactor.AppInteractor
import de.landavel.safes.network.domain.usecase.interactor.SocketInteractor
import de.landavel.safes.notification.domain.usecase.interactor.FCMInteractor
import de.landavel.safes.onboarding.domain.usecase.interactor.OnboardingInteractor
import de.landavel.safes.parent.domain.usecase.interactor.ParentInteractor
import de.landavel.safes.payment.domain.usecase.interactor.PaymentInteractor
import de.landavel.safes.update.domain.model.UpdateStatus
import de.landavel.safes.update.domain.model.UpdateStatusParam
import de.landavel.safes.update.domain.usecase.interactor.UpdateInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class MainViewModel @Inject constructor(
    onboardingInteractor: OnboardingInteractor,
    authInteractor: AuthInteractor,
    private val chatInteractor: ChatInteractor,
    socketInteractor: SocketInteractor,
    fcmInteractor: FCMInteractor,
    private val updateInteractor: UpdateInteractor,
    private val parentInteractor: ParentInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
    private val webEngageAnalytics: WebEngageAnalytics,
    private val appInteractor: AppInteractor,
) : BaseViewModel() {

    private val _onboardState = onboardingInteractor.state.invoke(Unit)
    /**
     * Each value is wrapped in a one-element flow and flattened, so subscribers see the
     * interactor's values unchanged; the same pattern repeats for the other state flows below.
     */
    val onboardState: Flow<Boolean> = _onboardState.flatMapLatest {
        flowOf(it)
    }

    private val _chooseRoleVisitState = authInteractor.chooseRoleVisitState.invoke(Unit)
    val chooseRoleVisitState: Flow<Boolean> = _chooseRoleVisitState.flatMapLatest {
        flowOf(it)
    }

    private val _hasPinCode = parentInteractor.hasPinCode.invoke(Unit)
    var hasPinCode: Flow<Boolean> = _hasPinCode.flatMapLatest {
        flowOf(it)
    }

    private val _isSetUpCompleted =
        parentInteractor.isSetupPinCodeCompleted().invoke(Unit)

    var isSetUpCompleted: Flow<Boolean> =
        _isSetUpCompleted.flatMapLatest {
            flowOf(it)
        }

    val updateState: LiveData<UpdateStatus> =
        invoke(updateInteractor.getUpdateStatus, UpdateStatusParam("265000")).toLiveData()

    /**
     * The stored flag records whether the optional update was already offered, so it is negated: a
     * stored true yields false, meaning the offer is not shown again.
     */
    val canOptionalUpdateShow: LiveData<Boolean> =
        invoke(updateInteractor.isOptionalUpdateShowed, Unit).toLiveData(false, false).map { !it }

    /**
     * Recorded once the optional update has been offered, so it is not offered again.
     */
    fun setOptionalUpdateShowed() {
        // Persists true, so canOptionalUpdateShow then maps to false.
        invoke(updateInteractor.setOptionalUpdateShowed, true)
    }

    /**
     * Unlike the flows above, this one is exposed as returned, without re-wrapping.
     */
    val isAppLocked: Flow<Boolean> = appInteractor.isAppLocked().invoke(Unit)

    fun setAppLock(isLocked: Boolean) {
        invoke(appInteractor.setAppLock, isLocked)
    }

    private val _hasUser = parentInteractor.hasParent.invoke(Unit)
    val hasUser: Flow<Boolean> = _hasUser.flatMapLatest { flowOf(it) }

    // Emits the token sync state only while a user is present
    private val _syncFCMToken: Flow<Boolean> =
        hasUser.flatMapLatest {
            if (it) {
                fcmInteractor.tokenSynced.invoke(Unit)
            } else {
                // An empty flow emits nothing, so with no user the collector in init never calls
                // updateToken.
                return@flatMapLatest flowOf<Boolean>()
            }
        }


    /**
     * Held in Compose state so reading composables recompose when it is set; null means no pending
     * link.
     */
    var webEngageDeepLink: String? by mutableStateOf(null)

    // The launching chat push's link, until MainDestination follows it.
    var conversationLink: Uri? by mutableStateOf(null)

    init {
        println("MainViewModelInit")
        mixPanelAnalyticsUtil.logEvent("app_open")
        webEngageAnalytics.appOpen()
        invoke(parentInteractor.fetchData, Unit)
        viewModelScope.launch {
            // Each true emission triggers a connect call; repeated true values connect again, and
            // false does nothing here.
            hasUser.collect {
                if (it) {
                    invoke(
                        socketInteractor.connect,
                        Unit
                    )
                }
            }
        }
        viewModelScope.launch {
            _syncFCMToken.collect {
                // The emitted value is ignored: any emission, true or false, requests a token
                // update.
                invoke(fcmInteractor.updateToken, Unit)
            }
        }

    }

    override fun onCleared() {
        // Logged before the base cleanup so the close event is recorded as the view model is torn
        // down.
        mixPanelAnalyticsUtil.logEvent("app_close")
        super.onCleared()
    }
}
